/*
 * Draws a dark filled disc and, on top of it, a filled pie wedge starting at the top whose angle
 * is a percentage of a full turn. initCircle must run before the first draw, because both paints
 * stay null until it is called. setPercent stores the wedge angles and calls postInvalidate, so it
 * can be called from any thread.
 */
package ru.sollenix.vocaberry.view.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class TimerCircleView extends View {

    private Paint outerCircle;
    private float sweepAngle = 0f;
    private int startAngle = 0;
    private Paint innerPaint;

    public TimerCircleView(Context context) {
        super(context);
    }

    public TimerCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The outer disc is drawn first so that the wedge is painted over it rather than hidden by it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //start: will draw outer circlelayout
        drawOuterCircle(canvas);
        //end: will draw outer circlelayout

        //start: will draw inner circlelayout
        drawInnerCircle(canvas);
        //end: will draw inner circlelayout
    }

    public void setPercent(float percent) {
        // The result is 270 degrees, which points straight up for drawArc, where 0 is at three
        // o'clock and angles grow clockwise.
        startAngle = -90 + 360;
        // percent is a float, so the division is not truncated; for example, 25 gives a sweep of
        // 90 degrees, which is a quarter circle.
        sweepAngle = (percent / 100) * 360;
        postInvalidate();
    }

    private void drawInnerCircle(@NonNull Canvas canvas) {
        int xpos = getWidth() / 2;
        int ypos = getHeight() / 2;

        // The wedge radius is 10 pixels smaller than the disc, so a rim of the disc colour stays
        // visible around it.
        int radius = xpos - 10;
        RectF rectF = new RectF();
        rectF.set(xpos - radius, ypos - radius, xpos + radius, ypos + radius);
        // Passing true for useCenter joins the arc ends to the centre, which fills a pie slice
        // rather than an arc strip.
        canvas.drawArc(rectF, startAngle, sweepAngle, true, innerPaint);
    }


    private void drawOuterCircle(@NonNull Canvas canvas) {
        int xpos = getWidth() / 2;
        int ypos = getHeight() / 2;
        // The radius is half the width, so the disc touches the left and right edges; the height
        // does not limit it.
        int radius = xpos;
        canvas.drawCircle(xpos, ypos, radius, outerCircle);
    }

    public void initCircle() {
        innerPaint = new Paint();
        outerCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerCircle.setColor(Color.parseColor("#202020"));
        // inner circlelayout
        innerPaint.setColor(Color.parseColor("#FADA69"));
        innerPaint.setStrokeWidth(5f);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setAntiAlias(true);
    }
}
