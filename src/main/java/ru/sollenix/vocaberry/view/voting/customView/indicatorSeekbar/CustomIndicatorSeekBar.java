/*
 * Keeps a float progress between mMin and mMax and draws it as a track, a filled part up to the
 * thumb, and a bubble above the thumb showing voteProgress. Touches map the x position to a
 * whole-step progress through seekTo. seekTo and setProgress both go through changed, which
 * redraws and calls the listener only when the rounded progress differs from the last one
 * reported. onDraw, the touch code and the listener share the geometry of trackStart, trackEnd and
 * thumbX.
 */
package ru.sollenix.vocaberry.view.voting.customView.indicatorSeekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A seek bar with a number shown above its thumb (a circular bubble, IndicatorType.CIRCULAR_BUBBLE).
 * The number is set apart from the progress with setVoteProgress, so a screen can show the votes a
 * position stands for. Progress moves in whole steps between min and max; setProgress keeps it in
 * range, while setMin/setMax leave a progress already set as it is. Listeners hear every change of
 * the whole-number progress, from the user or from code.
 */
public class CustomIndicatorSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mMin = 0;
    private float mMax = 100;
    private float mProgress = 0;
    /**
     * The last whole-number progress reported. It starts at 0, so a first setProgress that rounds
     * to 0 notifies nobody.
     */
    private int lastProgress = 0;
    private int voteProgress = 0;
    private final float thumbRadius;
    private final float trackHeight;
    private final float bubbleRadius;
    private OnSeekChangeListener onSeekChangeListener;

    public CustomIndicatorSeekBar(Context context) {
        this(context, null);
    }

    public CustomIndicatorSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomIndicatorSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = dp(10);
        trackHeight = dp(4);
        bubbleRadius = dp(16);
        trackPaint.setColor(Color.parseColor("#353535"));
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF6A1B9A"));
        progressPaint.setStrokeWidth(trackHeight);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.parseColor("#FF6A1B9A"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getProgress() {
        // Rounds the float progress: 3.5 gives 4 and 3.4 gives 3.
        return Math.round(mProgress);
    }

    public synchronized void setProgress(float progress) {
        // Clamped to the current min and max, so set those first. Setting 150 with a max of 100
        // stores 100.
        mProgress = Math.max(mMin, Math.min(mMax, progress));
        changed(false);
    }

    public void setMin(float min) {
        // An existing progress is not clamped here. thumbX clamps only for drawing, so getProgress
        // can still return a value outside the new range.
        mMin = min;
        invalidate();
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public void setVoteProgress(int voteProgress) {
        this.voteProgress = voteProgress;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.onSeekChangeListener = listener;
    }

    private void changed(boolean fromUser) {
        invalidate();
        int progress = getProgress();
        // Only a change of the rounded value reaches the listener, so dragging within one step
        // fires nothing.
        if (progress == lastProgress) return;
        lastProgress = progress;
        if (onSeekChangeListener != null) {
            SeekParams params = new SeekParams(this);
            params.fromUser = fromUser;
            params.progress = progress;
            params.progressFloat = mProgress;
            params.thumbPosition = (int) thumbX();
            onSeekChangeListener.onSeeking(params);
        }
    }

    private float trackStart() {
        // The track is inset by bubbleRadius past the padding on both sides, so the bubble,
        // centered on the thumb, stays inside the view at either end.
        return getPaddingLeft() + bubbleRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - bubbleRadius;
    }

    private float thumbX() {
        float range = mMax - mMin;
        // The fraction is clamped to 0..1, and an empty or inverted range puts the thumb at
        // trackStart. For example, min 0, max 10 and progress 4 on a track from 16 to 216 give x =
        // 96.
        float fraction = range > 0 ? (Math.max(mMin, Math.min(mMax, mProgress)) - mMin) / range : 0;
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height stacks the padding, the bubble diameter, a 6dp gap and the thumb diameter. At
        // density 1 that is 32 + 6 + 20 = 58 px plus padding.
        int height = (int) (getPaddingTop() + bubbleRadius * 2 + dp(6) + thumbRadius * 2 + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bubbleY = getPaddingTop() + bubbleRadius;
        float trackY = bubbleY + bubbleRadius + dp(6) + thumbRadius;
        float x = thumbX();
        canvas.drawLine(trackStart(), trackY, trackEnd(), trackY, trackPaint);
        canvas.drawLine(trackStart(), trackY, x, trackY, progressPaint);
        canvas.drawCircle(x, trackY, thumbRadius, thumbPaint);
        canvas.drawCircle(x, bubbleY, bubbleRadius, thumbPaint);
        // Offsetting the baseline by half of descent plus ascent centers the number vertically in
        // the bubble.
        canvas.drawText(String.valueOf(voteProgress), x, bubbleY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag once the bar is touched.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onSeekChangeListener != null) onSeekChangeListener.onStartTrackingTouch(this);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a release: the last x is applied and tracking stops.
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (onSeekChangeListener != null) onSeekChangeListener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seekTo(float x) {
        float width = trackEnd() - trackStart();
        // Before layout, or when padding uses up the width, the width is not positive and the
        // touch maps to mMin. Otherwise x is clamped to the track.
        float fraction = width > 0 ? Math.max(0, Math.min(1, (x - trackStart()) / width)) : 0;
        // Rounds to a whole step. With min 0 and max 10, a touch 37% along gives 3.7, which is
        // stored as 4.
        mProgress = Math.round(mMin + fraction * (mMax - mMin));
        changed(true);
    }
}
