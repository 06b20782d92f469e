// Replacement for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, the 1.x listener API), not served. A View
// drawing a track from 0 to max with a thumb at the progress and, while dragged, a bubble showing the value; a drag
// and setProgress report to the listener (setProgress with fromUserTouch false). No ticks, so no sections.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float max = 100;
    private float progress;
    private boolean dragging;
    private OnSeekBarChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 7 * density;
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.rgb(0xff, 0x40, 0x81));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(float max) {
        this.max = Math.max(0, max);
        if (progress > this.max) progress = this.max;
        invalidate();
    }

    public void setProgress(float progress) {
        move(progress, false);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    private void move(float value, boolean fromUser) {
        progress = Math.max(0, Math.min(max, value));
        invalidate();
        if (listener != null) listener.onProgressChanged(this, getProgress(), progress, fromUser);
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    /**
     * Tall enough for the thumb and, above it, the bubble shown while dragging.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (6 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - thumbRadius;
        float x = left() + (max == 0 ? 0 : width() * progress / max);
        canvas.drawLine(left(), y, left() + width(), y, trackPaint);
        canvas.drawLine(left(), y, x, y, progressPaint);
        canvas.drawCircle(x, y, thumbRadius, progressPaint);
        if (dragging) {
            float bubbleY = y - 3 * thumbRadius;
            canvas.drawCircle(x, bubbleY, 2 * thumbRadius, progressPaint);
            canvas.drawText(String.valueOf(getProgress()), x, bubbleY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = max * (event.getX() - left()) / width();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, 0);
                move(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(value, true);
                dragging = false;
                invalidate();
                if (listener != null) listener.onStopTrackingTouch(this);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
