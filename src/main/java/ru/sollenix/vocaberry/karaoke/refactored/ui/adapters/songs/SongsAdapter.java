/*
 * Backs a RecyclerView that mixes SongViewHolder rows with ViewHolderSongs rows built from
 * OrderSong, choosing each row's kind from its item's type. SongViewHolder rows get the
 * SongsAdapterListener. ViewHolderSongs rows get this adapter as their AdapterSongsInterface, so
 * download, edit, open and delete actions come back here and are forwarded to ViewSongs.
 */
package ru.sollenix.vocaberry.karaoke.refactored.ui.adapters.songs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.model.OrderSong;
import ru.sollenix.vocaberry.karaoke.refactored.model.adapter.SongItem;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.AdapterSongsInterface;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.my_music.ViewSongs;
import ru.sollenix.vocaberry.karaoke.refactored.utils.ResourcesUtils;
import ru.sollenix.vocaberry.viewHolders.ViewHolderSongs;

/**
 * Mixes two row kinds keyed by SongItem.getType(): TYPE_OTHER uses SongViewHolder, and any other
 * value uses ViewHolderSongs. getItemViewType and onCreateViewHolder must agree on this mapping.
 */
public class SongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdapterSongsInterface {
    @Inject
    ResourcesUtils resourcesUtils;

    private final SongsAdapterListener listener;

    /**
     * Starts empty so counts and lookups work before the first update. Each update replaces it by
     * reference.
     */
    private List<SongItem> items = new ArrayList<>();
    private Context context;
    private ViewSongs viewSongs;

    /**
     * Leaves context and viewSongs null, which fits lists of TYPE_OTHER rows. Rows of other types
     * are inflated but not bound.
     */
    public SongsAdapter(final SongsAdapterListener listener) {
        // Dagger fills resourcesUtils before the constructor goes on.
        App.getAppComponent().inject(this);
        this.listener = listener;
    }

    public SongsAdapter(final SongsAdapterListener listener, Context context, ViewSongs viewSongs) {
        App.getAppComponent().inject(this);
        this.listener = listener;
        this.context = context;
        this.viewSongs = viewSongs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SongItem.TYPE_OTHER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
            return new SongViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
            return new ViewHolderSongs(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SongItem item = items.get(position);
        if (item.getType() == SongItem.TYPE_OTHER){
            SongViewHolder songViewHolder = (SongViewHolder) holder;
            songViewHolder.bind(item, listener, position);
        } else {
            if (viewSongs != null) {
                // Copies the order fields of the SongItem into a new OrderSong on every bind, and
                // the holder receives only this copy.
                OrderSong song = new OrderSong(item.getArtist(), item.getComment(), item.getContact_type(), item.getContact_value(), item.getMidi_file_gs(), item.getSongName(), item.getStatus(), item.getPrice());
                ViewHolderSongs viewHolderSongs = (ViewHolderSongs) holder;
                viewHolderSongs.bind(context, song, this);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's type as the view type, so onCreateViewHolder gets TYPE_OTHER or
        // another value for the same position.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both update methods replace the list reference and redraw all rows. The list must not be
     * null, since getItemCount and getItemViewType read it directly.
     */
    public void updateSongItems(List<SongItem> songItems){
        this.items = songItems;
        notifyDataSetChanged();
    }

    public void updateFavoriteSongs(List<SongItem> songItems){
        this.items = songItems;
        notifyDataSetChanged();
    }

    /**
     * These four AdapterSongsInterface calls need viewSongs, which only the three-argument
     * constructor sets.
     */
    @Override
    public void downloadSong(OrderSong song) {
        this.viewSongs.downloadSong(song);
    }

    @Override
    public void editSong(OrderSong song) {
        this.viewSongs.editSong(song);
    }

    @Override
    public void clickItem(OrderSong song) {
        this.viewSongs.goToActivity(song);
    }

    @Override
    public void deleteItem(OrderSong song) {
        this.viewSongs.deleteSong(song);
    }
}
