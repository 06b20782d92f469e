package ru.sollenix.vocaberry.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sollenix.vocaberry.view.voting.customView.VotesProgressBar;

/**
 * The vote bar of a song row in the voting list: a divider whose width follows the song's progress,
 * with the number of users who voted beside it (VotesProgressBar's serUserVotes/setDividerProgress).
 */
public class SongVotingProgress extends VotesProgressBar {

    public SongVotingProgress(@NonNull Context context) {
        super(context);
    }

    public SongVotingProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SongVotingProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
