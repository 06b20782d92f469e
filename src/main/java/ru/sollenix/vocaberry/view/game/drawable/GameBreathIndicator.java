/*
 * Draws one breath marker on the scrolling game canvas: a circle with an icon whose right edge
 * sits a few pixels before the start of the marker's nearest note. The first draw runs init, which
 * sizes the circle to the height of the note line and prepares two scaled icons; later draws reuse
 * that state. Every draw converts the current time to an x position, with the current moment fixed
 * at a third of the canvas width. It then picks one of three looks, depending on whether the
 * circle lies wholly ahead of that line, across it or wholly behind it.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VbBreathIndicator;
import ru.sollenix.vocaberry.sound.VisibleScreen;

public class GameBreathIndicator {

    /**
     * Gap in raw pixels, not dp, between the circle's right edge and the note start.
     */
    private static final int PIXELS_BETWEEN_BREATH_AND_NOTE = 3;

    private Bitmap activeBreathIndicatorIcon;
    private Bitmap notActiveBreathIndicatorIcon;
    private Context context;
    private VbBreathIndicator breathIndicator;
    private GameNoteLine gameNoteLine;
    private float top;
    private float margin;
    private final VisibleScreen visibleScreen;
    private Paint paint;
    /**
     * True until the first draw, because init needs the canvas height, which is only known once a
     * canvas arrives.
     */
    private boolean firstRend;

    private int breathIndicatorIconWidthAndHeight;

    private RectF activeOuterFullBorder;
    private RectF crossActiveInnerPart;
    private RectF crossPassiveInnerPart;
    private RectF innerPartIndicator;
    private RectF rightPartIndicator;
    private RectF leftPartIndicator;

    private Paint activeOuterFullBorderPaint;
    private Paint notActiveOuterFullBorderPaint;
    private Paint innerIndicatorPaint;
    private Paint crossInnerPartPaint;
    private Paint rightPartIndicatorPaint;
    private Paint leftPartIndicatorPaint;

    /**
     * These widths are converted from dp for stroke widths in the constructor, but are used as
     * plain pixels when draw insets the inner rectangles.
     */
    private float thickBorder = 2.5f;
    private float normalBorder = 1.5f;


    GameBreathIndicator(Context context, VbBreathIndicator breathIndicator, GameNoteLine gameNoteLine, VisibleScreen visibleScreen) {
        this.context = context;
        this.breathIndicator = breathIndicator;
        this.gameNoteLine = gameNoteLine;
        this.visibleScreen = visibleScreen;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        firstRend = true;

        activeOuterFullBorder = new RectF();
        crossActiveInnerPart = new RectF();
        crossPassiveInnerPart = new RectF();
        innerPartIndicator = new RectF();
        rightPartIndicator = new RectF();
        leftPartIndicator = new RectF();

        activeOuterFullBorderPaint = new Paint();
        activeOuterFullBorderPaint.setColor(Color.parseColor("#FFFFFF"));
        activeOuterFullBorderPaint.setAntiAlias(true);
        activeOuterFullBorderPaint.setStrokeWidth(getPx(normalBorder));
        activeOuterFullBorderPaint.setStyle(Paint.Style.STROKE);

        notActiveOuterFullBorderPaint = new Paint();
        notActiveOuterFullBorderPaint.setColor(Color.parseColor("#717171"));
        notActiveOuterFullBorderPaint.setAntiAlias(true);
        notActiveOuterFullBorderPaint.setStrokeWidth(getPx(normalBorder));
        notActiveOuterFullBorderPaint.setStyle(Paint.Style.STROKE);

        innerIndicatorPaint = new Paint();
        innerIndicatorPaint.setColor(Color.parseColor("#404040"));
        innerIndicatorPaint.setAntiAlias(true);
        innerIndicatorPaint.setStyle(Paint.Style.FILL);

        crossInnerPartPaint = new Paint();
        crossInnerPartPaint.setColor(Color.parseColor("#40FFFFFF"));
        crossInnerPartPaint.setAntiAlias(true);
        crossInnerPartPaint.setStyle(Paint.Style.FILL);

        rightPartIndicatorPaint = new Paint();
        rightPartIndicatorPaint.setColor(Color.parseColor("#FFFFFF"));
        rightPartIndicatorPaint.setAntiAlias(true);
        rightPartIndicatorPaint.setStrokeWidth(getPx(thickBorder));
        rightPartIndicatorPaint.setStyle(Paint.Style.STROKE);

        leftPartIndicatorPaint = new Paint();
        leftPartIndicatorPaint.setColor(Color.parseColor("#717171"));
        leftPartIndicatorPaint.setAntiAlias(true);
        leftPartIndicatorPaint.setStrokeWidth(getPx(normalBorder));
        leftPartIndicatorPaint.setStyle(Paint.Style.STROKE);
    }

    public VbBreathIndicator getVbBreathIndicator() {
        return breathIndicator;
    }

    /**
     * ms is the current playback time in milliseconds; all positions are recomputed into the six
     * reused rectangles on each call, so no rectangles are allocated per frame.
     */
    public void draw(Canvas canvas, Long ms) {
        if (firstRend) {
            init(canvas);
        }

        float pixelsInTick = pixelsInTick(canvas.getWidth(), visibleScreen.getVisibleMs());

        // Example: with visibleMs 3000 and a 900 px canvas, pixelsInTick is 0.3 and the offset is
        // ms minus 999. At ms 10000, a note starting at 10500 gives x 449.7, and a 60 px circle
        // then spans 386.7 to 446.7, wholly right of the middle line at 299.7.
        long screenOffset = (long) (ms - visibleScreen.getVisibleMs() * 0.333f);

        float left = (breathIndicator.getNearestNote().startMs() - screenOffset) * pixelsInTick;
        left = left - breathIndicatorIconWidthAndHeight - PIXELS_BETWEEN_BREATH_AND_NOTE;

        // the current playing position lies at a third of the canvas width
        float middle = canvas.getWidth() * 0.333f;
        int width = breathIndicatorIconWidthAndHeight;
        int radiusBreathIndicator = width / 2;

        float right = left + breathIndicatorIconWidthAndHeight;
        float bottom = top + breathIndicatorIconWidthAndHeight;

        activeOuterFullBorder.set(left, top, right, bottom);
        innerPartIndicator.set(left + normalBorder, top + normalBorder, right - normalBorder, bottom - normalBorder);
        leftPartIndicator.set(left, top, right, bottom);
        rightPartIndicator.set(left + thickBorder, top + thickBorder, right - thickBorder, bottom - thickBorder);
        crossActiveInnerPart.set(left + normalBorder, top + normalBorder, right - normalBorder, bottom - normalBorder);
        crossPassiveInnerPart.set(left + normalBorder, top + normalBorder, right - normalBorder, bottom - normalBorder);

        // Circle crosses the middle line, and lengthMiddleToLeftPointCircle is how far the line
        // reaches into it from its left edge. The arc around the leftmost point, which is 180
        // degrees in canvas angles, is drawn in the passed style, and the rest is drawn with the
        // thick active stroke.
        if (left <= middle && right > middle) {
            float lengthMiddleToLeftPointCircle = (left - middle) * -1;
            int angles = getAngle(lengthMiddleToLeftPointCircle, radiusBreathIndicator);

            // For radius 30 and a depth of 15, getAngle gives 120, so the passed arc runs from 120
            // to 240 degrees and the active arc sweeps the remaining 240; angles is always even,
            // so halving it loses nothing.
            float startAngle = (float) (180 - angles / 2);
            float stopAngle = 180 + angles / 2;
            canvas.drawArc(leftPartIndicator, startAngle, stopAngle - startAngle, false, leftPartIndicatorPaint);
            canvas.drawArc(rightPartIndicator, stopAngle, 360 - (stopAngle - startAngle), false, rightPartIndicatorPaint);

            // With fill paints and useCenter false, drawArc fills the segment between each arc and
            // its chord, so the inner disc is split along the middle line.
            canvas.drawArc(crossPassiveInnerPart, startAngle, stopAngle - startAngle, false, innerIndicatorPaint);
            canvas.drawArc(crossActiveInnerPart, stopAngle, 360 - (stopAngle - startAngle), false, crossInnerPartPaint);
        } else if (left < middle && right < middle) {
            canvas.drawArc(innerPartIndicator, 0f, 360f, true, innerIndicatorPaint);
            canvas.drawArc(activeOuterFullBorder, 0f, 360f, false, notActiveOuterFullBorderPaint);
        } else {
            canvas.drawArc(innerPartIndicator, 0f, 360f, true, innerIndicatorPaint);
            canvas.drawArc(activeOuterFullBorder, 0f, 360f, false, activeOuterFullBorderPaint);
        }

        // The icon choice uses only the wholly-behind test, so a circle across the line still
        // shows the active icon.
        if (left < middle && right < middle) {
            canvas.drawBitmap(notActiveBreathIndicatorIcon, left + margin, top + margin, paint);
        } else {
            canvas.drawBitmap(activeBreathIndicatorIcon, left + margin, top + margin, paint);
        }

    }

    private void init(Canvas canvas) {
        // The circle's top and size come from the canvas height at the first draw only; a later
        // change in canvas height does not resize the marker.
        top = gameNoteLine.top(canvas.getHeight());
        float bottom = gameNoteLine.bottom(canvas.getHeight());

        int noteLineDiameterHeight = (int) (top - bottom);
        breathIndicatorIconWidthAndHeight = Math.abs(noteLineDiameterHeight);

        // The icon is about 55 percent of the circle and the margin about 22 percent, which nearly
        // centres it: for a 60 px circle the bitmap is 33 px, the margin is about 13.4 px, and
        // about 13.6 px remain on the far side.
        int bitmapSize = (int) (breathIndicatorIconWidthAndHeight * 0.5543f);
        activeBreathIndicatorIcon = getBitmapFromVectorDrawable(context, R.drawable.ic_air);
        activeBreathIndicatorIcon = Bitmap.createScaledBitmap(activeBreathIndicatorIcon, bitmapSize, bitmapSize, true);
        notActiveBreathIndicatorIcon = getBitmapFromVectorDrawable(context, R.drawable.ic_aic_not_active);
        notActiveBreathIndicatorIcon = Bitmap.createScaledBitmap(notActiveBreathIndicatorIcon, bitmapSize, bitmapSize, true);

        margin = breathIndicatorIconWidthAndHeight - breathIndicatorIconWidthAndHeight * 0.7769f;

        firstRend = false;
    }

    private float pixelsInTick(int canvasWidth, Long visibleSongMs) {
        // Pixels per millisecond of song time; the long is widened to float, so a visible span of
        // zero yields infinity rather than an exception.
        return ((float) canvasWidth) / visibleSongMs;
    }

    /**
     * Renders a drawable at its intrinsic size into an ARGB_8888 bitmap so it can be scaled and
     * drawn with drawBitmap; before Lollipop the drawable is first wrapped and mutated through
     * DrawableCompat.
     */
    private Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = (DrawableCompat.wrap(drawable)).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Converts dp to pixels with the display density: at density 2, 1.5 dp becomes 3 px and 2.5 dp
     * becomes 5 px.
     */
    private float getPx(float dip) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip,
                r.getDisplayMetrics()
        );
        return px;
    }

    // central angle of the circle segment cut off at the given distance from the circle's edge
    private int getAngle(double distance, double radius) {
        int angle = 0;
        double alfa = 0;
        // The half angle is acos(1 - d/r) for depth d and radius r, doubled after rounding: d of 0
        // gives 0 degrees, d equal to r gives 180, and d of 2r gives the full 360.
        alfa = Math.toDegrees(Math.acos(1 - (distance / radius)));
        angle = ((int) Math.round(alfa)) * 2;
        return angle;
    }
}
