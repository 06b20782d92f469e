/*
 * Groups a DividerProgress bar and a count TextView, inflated from vote_progress into this
 * FrameLayout, and forwards width and text updates to them. Each constructor runs init, so both
 * child views are found before any setter can be called.
 */
package ru.sollenix.vocaberry.view.voting.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.sollenix.vocaberry.sharedlibrary.R;

//View to display progressbar with number of votes
public class VotesProgressBar extends FrameLayout {
    private DividerProgress dividerProgress;
    private TextView txtCount;

    public VotesProgressBar(@NonNull Context context) {
        super(context);
        init();
    }

    public VotesProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VotesProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as the root attaches the layout's views as its children, which
        // is why findViewById on this view can find them next.
        inflate(getContext(), R.layout.vote_progress, this);
        dividerProgress = findViewById(R.id.progress_divider);
        txtCount = findViewById(R.id.txt_count);
    }

    //pass width of the progress divider in pixels
    public void setDividerProgress(float widthPx) {
        // The width is applied unchanged; any conversion from dp or from a vote share has to be
        // done by the caller.
        dividerProgress.setCurrentWidth(widthPx);
    }

    public void serUserVotes(String userVotes) {
        // The string is shown as given, so formatting the count is up to the caller.
        txtCount.setText(userVotes);
    }
}
