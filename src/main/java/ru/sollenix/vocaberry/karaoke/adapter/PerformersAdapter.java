/*
 * Shows artists from a Realm collection as cards with a photo, a name and a song count, and gives
 * the fast scrollbar a letter for each row. Binding a row loads the photo from Firebase Storage
 * through Glide. It counts either all of the artist's songs or only those in the selected language
 * codes, and it posts an OpenPerformerSongsEvent on the default EventBus when the card is tapped.
 * The wording of the count is picked from the default locale, which is read once at construction.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.makeramen.roundedimageview.RoundedImageView;
import com.turingtechnologies.materialscrollbar.INameableAdapter;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Artist;
import ru.sollenix.vocaberry.karaoke.refactored.utils.GlideApp;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeDatabase;
import ru.sollenix.vocaberry.utils.CountableRussianNumbers;
import ru.sollenix.vocaberry.view.eventbus.OpenPerformerSongsEvent;
import ru.sollenix.vocaberry.view.settings.LocaleManager;

public class PerformersAdapter extends RealmRecyclerViewAdapter<
        Artist,
        PerformersAdapter.ArtistViewHolder>
        implements INameableAdapter {

    private final String curLocale;
    /**
     * Null or empty means no language filter; it is set through setSelectedLanguages, which
     * rebinds every row.
     */
    private List<String> selectedLanguages;

    public PerformersAdapter(OrderedRealmCollection<Artist> data,
                             boolean autoUpdate, Context context) {
        super(data, autoUpdate);
        curLocale = LocaleManager.getDefaultLocale(context);
    }

    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_performer, parent, false);
        return new ArtistViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        Artist artist = getItem(position);
        setPerformerPhoto(artist, holder);
        setPerformerName(artist, holder);
        setCountOfSongs(artist, holder);
        // The position captured here is the bind-time position; it goes into the event unchanged
        // even if the collection shifts later.
        setOnArtistClickListener(artist, holder, position);
    }

    private void setOnArtistClickListener(Artist artist, ArtistViewHolder holder, int pos) {
        holder.llCardPerformer.setOnClickListener(v -> EventBus.getDefault()
                .post(new OpenPerformerSongsEvent(artist.getGuid(), pos)));
    }

    private void setPerformerPhoto(Artist artist, ArtistViewHolder holder) {
        // getReferenceFromUrl turns the artist's photo URL into a Storage reference. Glide fetches
        // through it and keeps the transformed result in its disk cache (RESOURCE), so rebinding
        // the same row reuses the cropped image.
        StorageReference storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(artist.getPhotoUrl());
        GlideApp.with(holder.ivPerformerPhoto)
                .load(storageRef)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(holder.ivPerformerPhoto);
    }

    private void setCountOfSongs(Artist artist, ArtistViewHolder holder) {
        int count;
        // With a non-empty language list the count comes from a database query over those codes;
        // otherwise every song counts. For example, an artist with 12 songs, 3 of them in "en",
        // shows 3 when the list is ["en"] and 12 when it is empty.
        if (selectedLanguages != null && !selectedLanguages.isEmpty()) {
            count = KaraokeDatabase.getSongsByLangCodesSize(artist, selectedLanguages);
        } else {
            count = artist.getSongs().size();
        }
        setTvCountOfSongs(count, holder);
    }

    private void setTvCountOfSongs(int count, ArtistViewHolder holder) {
        // Russian needs the noun form that matches the number, so CountableRussianNumbers.songs
        // picks it. Other locales use the single R.string.songs word for any count. The context
        // comes from the name view because the adapter holds none.
        if (curLocale.equals("ru"))
            holder.tvCountOfSongs.setText(String
                    .format(Locale.getDefault(), "%d %s", count, CountableRussianNumbers.songs(count)));
        else holder.tvCountOfSongs.setText(String
                .format(Locale.getDefault(), "%d %s", count,
                        holder.tvPerformerName.getContext().getString(R.string.songs)));
    }

    private void setPerformerName(Artist artist, ArtistViewHolder holder) {
        holder.tvPerformerName.setText(artist.getName());
    }

    @Override
    public Character getCharacterForElement(int element) {
        // A null artist, a null name or an empty name all map to '#', so the scrollbar always gets
        // a character.
        Artist artist = getItem(element);
        if (artist != null && artist.getName() != null && !artist.getName().isEmpty())
            return artist.getName().charAt(0);
        else
            return '#';
    }

    public void setSelectedLanguages(List<String> selectedLanguages) {
        this.selectedLanguages = selectedLanguages;
        // A full refresh is needed because every row's count can change with the filter.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows instead of throwing.
        return getData() != null ? getData().size() : 0;
    }

    static class ArtistViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPerformerPhoto)
        RoundedImageView ivPerformerPhoto;
        @BindView(R.id.tvPerformerName)
        TextView tvPerformerName;
        @BindView(R.id.tvCountOfSongs)
        TextView tvCountOfSongs;
        @BindView(R.id.llCardPerformer)
        View llCardPerformer;

        ArtistViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
