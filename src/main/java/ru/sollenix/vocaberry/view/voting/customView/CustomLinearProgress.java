/*
 * Draws a pill-shaped bar. The background fills the whole view in the incomplete paint, then a
 * part starting at the left edge, sized by the progress percent, is drawn in the progress paint.
 * setProgress clamps the value and invalidates, which leads to onDraw.
 */
package ru.sollenix.vocaberry.view.voting.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A flat, rounded progress bar: the whole width in the incomplete color, the part given by the
 * progress percent over it in the progress color (the colors of CustomCircleProgress).
 */
public class CustomLinearProgress extends View {
    private final RectF rect = new RectF();
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint incompletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;

    public CustomLinearProgress(Context context) {
        super(context);
        // Each constructor calls super on its own, so each must run init for the paints to get
        // their colors.
        init();
    }

    public CustomLinearProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomLinearProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressPaint.setColor(Color.parseColor("#F3D054"));
        progressPaint.setStyle(Paint.Style.FILL);
        incompletePaint.setColor(Color.parseColor("#353535"));
        incompletePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, incompletePaint);
        // Width times the percent: at a width of 200 px and progress 30, the fill ends at x = 60.
        rect.right = getWidth() * progress / 100f;
        // At progress 0 the fill is skipped and only the background shows.
        if (rect.right > 0) canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }

    /**
     * progress is a percent, kept within 0..100.
     */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 gives 100 and -5 gives 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }
}
