/*
 * Draws a translucent white filled bar whose width is given directly in pixels. setCurrentWidth
 * resizes the view's layout width and also redraws the rectangle at that width. Only the
 * constructor that takes attributes, which is the one used when inflating from XML, sets up the
 * paint colour and style.
 */
package ru.sollenix.vocaberry.view.voting.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DividerProgress extends View {
    private float currentWidth = 0;
    private Paint progressPaint = new Paint();

    public DividerProgress(Context context) {
        super(context);
    }

    public DividerProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        progressPaint.setColor(Color.parseColor("#40FFFFFF"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public DividerProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, currentWidth, getHeight(), progressPaint);
    }

    public void setCurrentWidth(float currentWidth) {
        this.currentWidth = currentWidth;
        // getLayoutParams is null until the view has layout params, so this must be called after
        // the view has been inflated into a parent. The cast truncates: 12.7 becomes a layout
        // width of 12 while the rectangle is drawn 12.7 wide.
        getLayoutParams().width = (int) currentWidth;
        // Setting the params again is what makes the view request a new layout with the changed
        // width.
        setLayoutParams(getLayoutParams());
        invalidate();
    }
}
