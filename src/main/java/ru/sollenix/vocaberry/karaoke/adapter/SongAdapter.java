/*
 * Lists songs from a Realm collection as cards showing artist or author, title, a favourite
 * toggle, a picture and a lock mark. Row taps and favourite taps go to the OnSongClickListener
 * given at construction. Each bind resets every view it touches, so a recycled holder carries
 * nothing over from its previous song. The picture comes from embedded base64 data, a Firebase
 * Storage URL through Glide, or a placeholder, and getCharacterForElement gives the fast scrollbar
 * the first letter of each title.
 */
package ru.sollenix.vocaberry.karaoke.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.turingtechnologies.materialscrollbar.INameableAdapter;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.refactored.utils.GlideApp;

public class SongAdapter
        extends RealmRecyclerViewAdapter<Song, SongAdapter.CategoryViewHolder>
        implements INameableAdapter {

    /**
     * Receives both kinds of tap; the adapter itself never changes a song's state.
     */
    private OnSongClickListener onSongClickListener;

    public SongAdapter(OrderedRealmCollection<Song> data,
                       boolean autoUpdate,
                       OnSongClickListener onSongClickListener) {
        super(data, autoUpdate);
        this.onSongClickListener = onSongClickListener;
    }


    @Override
    public Character getCharacterForElement(int element) {
        Song song = this.getItem(element);
        // A null song, a null name or an empty name yields '#', so every row has a section letter.
        if (song != null && song.getName() != null && !song.getName().isEmpty())
            return song.getName().charAt(0);
        else
            return '#';
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.song_image)
        ImageView songImage;
        @BindView(R.id.song_author)
        TextView songAuthor;
        @BindView(R.id.txt_song_name)
        TextView songName;
        @BindView(R.id.favourite_btn)
        ImageView favouriteBtn;
        @BindView(R.id.ivLocked)
        ImageView ivLocked;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_song, viewGroup, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {

        final Song song = getData().get(i);
        // The artist name is preferred; a null or empty artist name falls back to the song's
        // author field.
        if (song.getArtistName() != null && !song.getArtistName().isEmpty())
            categoryViewHolder.songAuthor.setText(song.getArtistName());
        else
            categoryViewHolder.songAuthor.setText(song.getAuthor());
        categoryViewHolder.songName.setText(song.getName());
        categoryViewHolder.favouriteBtn.setImageResource(song.isFavourite() ? R.drawable.favourite_icon : R.drawable.not_favourite_icon);
        categoryViewHolder.favouriteBtn.setOnClickListener(v -> {
            // The listener gets the requested new state, the opposite of the current one, and has
            // to update the song for the icon to change.
            onSongClickListener.onSongFavouriteBtnClicked(song, !song.isFavourite());
            // The icon is read from the song again after the listener returns, so it shows the
            // state the listener left rather than the requested one.
            categoryViewHolder.favouriteBtn.setImageResource(song.isFavourite() ? R.drawable.favourite_icon : R.drawable.not_favourite_icon);
        });

        // An embedded base64 photo wins over the URL.
        if (song.getPhotoBase64() != null && !song.getPhotoBase64().isEmpty()) {
            // Clearing any pending Glide request first stops an earlier URL load for this recycled
            // view from overwriting the decoded bitmap later.
            GlideApp.with(categoryViewHolder.songImage).clear(categoryViewHolder.songImage);
            byte[] decodedBytes = Base64.decode(song.getPhotoBase64(), Base64.DEFAULT);
            // Decoding runs on the main thread during bind; decodeByteArray returns null for bytes
            // that are not an image, which leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            categoryViewHolder.songImage.setImageBitmap(bitmap);
        } else if (song.getPhotoURL() != null && !song.getPhotoURL().isEmpty()) {
            StorageReference storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(song.getPhotoURL());
            GlideApp.with(categoryViewHolder.songImage)
                    .load(storageRef)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .into(categoryViewHolder.songImage);
        } else {
            // Neither photo: a recycled row shows the layout's placeholder, not its previous picture.
            GlideApp.with(categoryViewHolder.songImage).clear(categoryViewHolder.songImage);
            categoryViewHolder.songImage.setImageResource(R.drawable.ic_placeholder);
        }

        // Recycled holders may have the lock hidden, so restore it for locked songs
        if (!song.isLocked())
            categoryViewHolder.ivLocked.setVisibility(View.GONE);
        else
            categoryViewHolder.ivLocked.setVisibility(View.VISIBLE);

        // Set on every bind, so a tap always refers to the song this holder now shows.
        categoryViewHolder.itemView.setOnClickListener(v -> onSongClickListener.onSongClick(song));
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows.
        return getData() != null ? getData().size() : 0;
    }

    public interface OnSongClickListener {
        void onSongClick(Song song);

        void onSongFavouriteBtnClicked(Song song, boolean isFavourite);
    }

}
