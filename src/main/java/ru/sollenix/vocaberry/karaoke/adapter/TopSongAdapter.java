/*
 * Shows a list of Song objects as song cards in a RecyclerView and forwards card taps and
 * favourite taps to a SongAdapter.OnSongClickListener. onCreateViewHolder inflates the card layout
 * and lets CategoryViewHolder bind its five views. onBindViewHolder fills those views from the
 * song at that position, choosing the artist line, the favourite icon, the cover image source and
 * the lock badge. The song list is held by reference and is replaced only through updateData,
 * which redraws every row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.karaoke.refactored.utils.GlideApp;

public class TopSongAdapter extends RecyclerView.Adapter<TopSongAdapter.CategoryViewHolder> {

    private List<Song> songs;
    private final SongAdapter.OnSongClickListener onSongClickListener;

    public TopSongAdapter(List<Song> songs, SongAdapter.OnSongClickListener onSongClickListener) {
        this.songs = songs;
        this.onSongClickListener = onSongClickListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_song, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Song song = songs.get(position);
        // The artist line prefers the artist name and falls back to the author only when the
        // artist name is null or empty, so a song that has both shows the artist name.
        if (song.getArtistName() != null && !song.getArtistName().isEmpty())
            holder.songAuthor.setText(song.getArtistName());
        else
            holder.songAuthor.setText(song.getAuthor());
        holder.songName.setText(song.getName());
        holder.favouriteBtn.setImageResource(song.isFavourite() ? R.drawable.favourite_icon : R.drawable.not_favourite_icon);
        // The listener receives the inverted flag and decides whether to store it. The icon
        // redrawn afterwards reads song.isFavourite() again, so it flips only if the listener
        // changed the song during the call.
        holder.favouriteBtn.setOnClickListener((v) -> {
            onSongClickListener.onSongFavouriteBtnClicked(song, !song.isFavourite());
            holder.favouriteBtn.setImageResource(song.isFavourite() ? R.drawable.favourite_icon : R.drawable.not_favourite_icon);
        });
        // An embedded Base64 photo takes precedence over a storage URL. When both are absent, the
        // layout's placeholder shows.
        if (song.getPhotoBase64() != null && !song.getPhotoBase64().isEmpty()) {
            // Clearing first cancels any storage load still pending for this recycled ImageView,
            // so that load cannot replace the decoded bitmap when it finishes.
            GlideApp.with(holder.songImage).clear(holder.songImage);
            byte[] decodedBytes = Base64.decode(song.getPhotoBase64(), Base64.DEFAULT);
            // Base64.decode throws on malformed text, and decodeByteArray returns null for bytes
            // that are not an image, which leaves the view with no image.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            holder.songImage.setImageBitmap(bitmap);
        } else if (song.getPhotoURL() != null && !song.getPhotoURL().isEmpty()) {
            // The photo URL is turned into a Firebase Storage reference that GlideApp loads.
            // RESOURCE disk caching keeps the decoded, center-cropped image rather than the
            // downloaded bytes.
            StorageReference sReference = FirebaseStorage.getInstance().getReferenceFromUrl(song.getPhotoURL());
            GlideApp.with(holder.songImage)
                    .load(sReference)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .into(holder.songImage);
        } else {
            // Clearing here too stops an earlier storage load on a recycled view from overwriting
            // the placeholder.
            GlideApp.with(holder.songImage).clear(holder.songImage);
            holder.songImage.setImageResource(R.drawable.ic_placeholder);
        }


        // Visibility is set in both branches because a recycled holder may still show the badge
        // from its previous song.
        if (!song.isLocked()) {
            holder.ivLocked.setVisibility(View.GONE);
        } else {
            holder.ivLocked.setVisibility(View.VISIBLE);
        }

        // The click listener is replaced on every bind, so a recycled row reports the song it
        // currently shows.
        holder.itemView.setOnClickListener(v-> onSongClickListener.onSongClick(song));
    }

    /**
     * Only the list reference is replaced, and the whole list is redrawn because no per-item
     * change is computed.
     */
    public void updateData(List<Song> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // songs must be non-null from construction on, or counting fails.
        return songs.size();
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
}
