// Replacement for FillableLoaders (com.github.jorgecastillo:fillableloaders), not served. A View that draws an SVG path
// (path data, scaled to fit) as an outline once started, and fills it up to the percentage set, the edge of the fill
// shaped by the clipping transform.
package com.github.jorgecastillo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.PathParser;

import com.github.jorgecastillo.clippingtransforms.ClippingTransform;
import com.github.jorgecastillo.clippingtransforms.WavesClippingTransform;

public class FillableLoader extends View {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path drawn = new Path();
    private Path source;
    private ClippingTransform clippingTransform = new WavesClippingTransform();
    private boolean started;
    private int percentage;

    public FillableLoader(Context context) {
        this(context, null);
    }

    /**
     * Colours and stroke width are fixed here; the library reads its fill and stroke colours,
     * stroke width and durations from XML attributes.
     */
    public FillableLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    public void setSvgPath(String svgPath) {
        source = PathParser.createPathFromPathData(svgPath);
        fit();
        invalidate();
    }

    public void setClippingTransform(ClippingTransform transform) {
        clippingTransform = transform;
        invalidate();
    }

    /**
     * The whole outline appears at once, unlike the library, which traces the stroke over time
     * before it fills.
     */
    public void start() {
        started = true;
        invalidate();
    }

    /** Fill level, 0 to 100. */
    public void setPercentage(int percentage) {
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    public void reset() {
        started = false;
        percentage = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        drawn.reset();
        if (source == null || getWidth() == 0 || getHeight() == 0) return;
        RectF from = new RectF();
        source.computeBounds(from, true);
        RectF to = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(from, to, Matrix.ScaleToFit.CENTER);
        source.transform(matrix, drawn);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started || source == null) return;
        canvas.drawPath(drawn, strokePaint);
        if (percentage > 0) {
            canvas.save();
            if (clippingTransform != null) clippingTransform.transform(canvas, percentage / 100f, this);
            canvas.drawPath(drawn, fillPaint);
            canvas.restore();
            if (percentage < 100) postInvalidateDelayed(50);
        }
    }
}
