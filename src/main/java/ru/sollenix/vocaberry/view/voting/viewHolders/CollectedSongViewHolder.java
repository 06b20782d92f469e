/*
 * Fills one collected-song row: title, artist, a pluralised count of days until Saturday and a
 * round cover image loaded through Glide. Views are looked up once in the constructor, and bind
 * runs each time the row is reused, overwriting the listener, the texts and the image for the new
 * song. Tapping the row passes the song to the callback's openAboutSong.
 */
package ru.sollenix.vocaberry.view.voting.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.interfaces.ISongCallback;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;

public class CollectedSongViewHolder extends RecyclerView.ViewHolder {

    private ConstraintLayout item;
    private CircleImageView previewCollectedSong;
    private TextView nameArtistCollectedSong;
    private TextView nameCollectedSong;
    private TextView txtUntilSaturday;


    public CollectedSongViewHolder(@NonNull View itemView) {
        super(itemView);
        item = itemView.findViewById(R.id.item);
        txtUntilSaturday = itemView.findViewById(R.id.time_collected_song);
        previewCollectedSong = itemView.findViewById(R.id.preview_song);
        nameArtistCollectedSong = itemView.findViewById(R.id.name_artist_collected_song);
        nameCollectedSong = itemView.findViewById(R.id.name_collected_song);

    }

    public void bind(SongForVotes collectedSong, Context context, int daysUntilSaturday, ISongCallback iSongCallback) {

        item.setOnClickListener(v -> iSongCallback.openAboutSong(collectedSong));

        nameCollectedSong.setText(collectedSong.getName());

        nameArtistCollectedSong.setText(collectedSong.getArtist());

        // daysUntilSaturday both picks the plural form and is the format argument, so the
        // language's plural rules decide the wording that goes with the number shown.
        txtUntilSaturday.setText(context.getResources().getQuantityString(R.plurals.plurals_collected_day, daysUntilSaturday, daysUntilSaturday));


        // The placeholder shows until the image arrives. DiskCacheStrategy.ALL caches both the
        // source and the resized result, and override decodes at 600×600 rather than at the
        // image's full size.
        Glide.with(context)
                .load(collectedSong.getImage())
                .apply(new RequestOptions()
                        .placeholder(context.getResources().getDrawable(R.drawable.preview_song))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(600, 600))
                .into(previewCollectedSong);

    }
}
