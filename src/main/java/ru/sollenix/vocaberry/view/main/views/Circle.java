/*
 * Draws a filled two-colour pie split at the top to show how much of a full turn remains.
 * initCircle sets the colours and direction and must run before drawing, updateAngle sets the
 * split and requests a redraw, and onDraw fills the whole view bounds with the two wedges.
 */
package ru.sollenix.vocaberry.view.main.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Circle extends View {

    private int backgroundColor;
    private int foregroundColor;
    private float sweepAngle;
    private float timePastSweepAngle;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectf = new RectF();
    private boolean isFreeTimeIsUp;

    public Circle(Context context) {
        super(context);
    }

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Circle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();
        rectf.left = 0;
        rectf.top = 0;
        rectf.right = width;
        rectf.bottom = height;
        // The mode decides direction: here the foreground wedge runs counterclockwise from the
        // top, otherwise clockwise, and the background wedge covers the rest the other way.
        if (isFreeTimeIsUp) {
            drawCircle(canvas, -sweepAngle, timePastSweepAngle);
        } else {
            drawCircle(canvas, sweepAngle, -timePastSweepAngle);
        }
    }

    public void updateAngle(float angle) {
        // Angle 90 gives a foreground sweep of 270 and a background sweep of 90; postInvalidate
        // lets this be called from any thread.
        sweepAngle = 360 - angle;
        timePastSweepAngle = 360 - sweepAngle;
        postInvalidate();
    }

    private void drawCircle(Canvas canvas, float time, float timePast) {
        paint.setColor(foregroundColor);
        // Start angle 270 is the twelve o'clock position, and useCenter true fills a wedge down to
        // the centre.
        canvas.drawArc(rectf, 270, time, true, paint);
        paint.setColor(backgroundColor);
        canvas.drawArc(rectf, 270, timePast, true, paint);
    }

    public void initCircle(int backgroundColor, int foregroundColor, boolean isFreeTimeIsUp) {
        paint.setStyle(Paint.Style.FILL);
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.isFreeTimeIsUp = isFreeTimeIsUp;
    }
}
