/*
 * RatingBar with a one-method listener that receives only the new rating.
 */
package ru.sollenix.vocaberry.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A star rating bar that reports each new rating to one listener.
 */
public class CustomRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public CustomRatingBar(Context context) {
        super(context);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps the listener in the platform's OnRatingBarChangeListener and replaces any listener set
     * before; passing null removes it. fromUser is dropped, so a rating set from code is reported
     * the same way as one the user taps.
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        setOnRatingBarChangeListener(listener == null ? null
                : (ratingBar, rating, fromUser) -> listener.onRatingChange(rating));
    }
}
