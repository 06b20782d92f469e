// Replacement for RangeSeekBar (com.jaygoo.widget:rangeseekbar), not served; only its single-thumb use is written. A
// View drawing a track from min to max (0..100, or rsb_min/rsb_max when the layout sets them) with a thumb at the
// value; dragging the thumb moves it and reports the value, as does setProgress (isFromUser false).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private static final String APP = "http://schemas.android.com/apk/res-auto";
    private final SeekBar leftSeekBar = new SeekBar();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float min = 0;
    private float max = 100;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        thumbPaint.setColor(Color.WHITE);
        // Only rsb_min and rsb_max are read from the layout here, and the colours and sizes are
        // fixed; the library also reads its other rsb_ attributes, such as mode, colours and
        // steps.
        if (attrs != null) {
            min = attrs.getAttributeFloatValue(APP, "rsb_min", min);
            max = attrs.getAttributeFloatValue(APP, "rsb_max", max);
        }
        leftSeekBar.progress = min;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setProgress(float value) {
        move(value, false);
    }

    private void move(float value, boolean fromUser) {
        leftSeekBar.progress = Math.max(min, Math.min(max, value));
        invalidate();
        // The right value is always max here because only one thumb exists; the library also has a
        // range mode with a second thumb.
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, max, fromUser);
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float width() {
        return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = left() + width() * (leftSeekBar.progress - min) / (max - min);
        canvas.drawLine(left(), y, left() + width(), y, trackPaint);
        canvas.drawLine(left(), y, x, y, progressPaint);
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = min + (max - min) * (event.getX() - left()) / width();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                move(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(value, true);
                if (listener != null) listener.onStopTrackingTouch(this, true);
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
