/*
 * Fills one song row in the voting list: title, artist, cover image, a circular and a linear
 * progress bar, and a divider bar that shows the user count and is placed at the progress point.
 * Two areas of the row respond to taps and hand the song to different ISongCallback methods. The
 * divider's position is worked out only after layout, because it depends on the view's measured
 * width.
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

import ru.sollenix.vocaberry.customView.SongVotingProgress;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.customView.CustomCircleProgress;
import ru.sollenix.vocaberry.view.voting.customView.CustomLinearProgress;
import ru.sollenix.vocaberry.view.voting.interfaces.ISongCallback;
import ru.sollenix.vocaberry.view.voting.models.SongForVotes;

public class VoteForSongsViewHolder extends RecyclerView.ViewHolder {

    private ConstraintLayout infoVotingLayout;
    private ConstraintLayout itemLayout;
    private CircleImageView preview;
    private CustomCircleProgress circleProgress;
    private CustomLinearProgress customLinearProgress;
    private SongVotingProgress dividerProgress;
    private TextView title;
    private TextView description;

    public VoteForSongsViewHolder(@NonNull View itemView) {
        super(itemView);

        infoVotingLayout = itemView.findViewById(R.id.info_voting_layout);
        itemLayout = itemView.findViewById(R.id.item);
        preview = itemView.findViewById(R.id.preview_song);
        circleProgress = itemView.findViewById(R.id.progress);
        customLinearProgress = itemView.findViewById(R.id.linear_progress);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        dividerProgress = itemView.findViewById(R.id.divider_progress);
    }

    /**
     * progress is a percentage from 0 to 100. Tapping the voting info area opens voting, and
     * tapping anywhere else on the row opens the song's details.
     */
    public void bind(Context context, SongForVotes songForVotes, int progress, ISongCallback iSongCallback, boolean success) {

        infoVotingLayout.setOnClickListener(v -> iSongCallback.openVote(songForVotes));

        itemLayout.setOnClickListener(view -> iSongCallback.openAboutSong(songForVotes));

        title.setText(songForVotes.getName());
        description.setText(songForVotes.getArtist());

        // When success is true, the circle is drawn full at 100, while the linear bar below still
        // shows the real progress.
        if (success) {
            circleProgress.setProgress(100f);
        } else {
            circleProgress.setProgress(progress);
        }
        customLinearProgress.setProgress(progress);

        dividerProgress.serUserVotes(String.valueOf(songForVotes.getUserCount()));
        // post delays the calculation until after layout, when getWidth is no longer 0. The
        // product and the division are done in int before conversion: progress 45 with width 333
        // gives 14985 / 100 = 149, then 149.0f.
        dividerProgress.post(() -> {
            float progressFloat = (progress * dividerProgress.getWidth()) / 100;
            dividerProgress.setDividerProgress(progressFloat);
        });

        // Same Glide setup as the collected-song row: a placeholder while loading, all disk
        // caching, and decoding at 600×600.
        Glide.with(context)
                .load(songForVotes.getImage())
                .apply(new RequestOptions()
                        .placeholder(context.getResources().getDrawable(R.drawable.preview_song))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(600, 600))
                .into(preview);

    }
}
