/*
 * Draws a circular ring of short arcs with gaps between them and fills segments clockwise from the
 * three o'clock position in proportion to a progress value from 0 to 100. The attribute
 * constructor reads the stroke width and two colours from the ProgressCircle styleable and sets up
 * the segment geometry. The other constructors leave maxSegment at 0, so onDraw draws no segments.
 * onMeasure squares the view by its width, and setProgress stores a capped value and triggers
 * onDraw.
 */
package ru.sollenix.vocaberry.view.voting.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class CustomCircleProgress extends View {

    private final RectF mOval = new RectF();
    private int startAngle = 90;

    float progress = 1;
    Paint progressPaint = new Paint();
    Paint incompletePaint = new Paint();

    private float strokeWidth = 5;

    int sweepAngle, fullSweepAngle;
    float gap;
    int maxSegment, gapAngle;

    public CustomCircleProgress(Context context) {
        super(context);
    }

    public CustomCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ProgressCircle,
                0, 0
        );
        int progressColor;
        int incompleteProgressColor;
        try {
            strokeWidth = a.getDimension(R.styleable.ProgressCircle_strokeWidth, 3);
            progressColor = a.getColor(R.styleable.ProgressCircle_progressColor, Color.parseColor("#F3D054"));
            incompleteProgressColor = a.getColor(R.styleable.ProgressCircle_incompleteProgressColor, Color.parseColor("#353535"));
        } finally {
            a.recycle();
        }
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        incompletePaint.setAntiAlias(false);
        incompletePaint.setColor(incompleteProgressColor);
        incompletePaint.setStrokeWidth(strokeWidth);
        incompletePaint.setStyle(Paint.Style.STROKE);
        incompletePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        incompletePaint.setStrokeCap(Paint.Cap.ROUND);
        incompletePaint.setAntiAlias(true);

        gap = 0.5f;
        maxSegment = 20;
        // With 20 segments each one spans 360/20 = 18 degrees. Half of that, 9 degrees, is gap and
        // the remaining 9 degrees is the drawn arc.
        fullSweepAngle = 360 / maxSegment;
        gapAngle = (int) (fullSweepAngle * gap);
        sweepAngle = fullSweepAngle - gapAngle;
    }

    public CustomCircleProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        startAngle = 0;
        // The oval is inset by half the stroke so the stroke stays inside the bounds. The width is
        // used for both sides, which matches the square size set in onMeasure.
        mOval.set(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getWidth() - strokeWidth / 2);

        int incrementedStartAngle = startAngle;
        // For example, progress 47 gives (int)(20*47/100) = (int)9.4 = 9 filled segments. The
        // remaining segments are not drawn at all.
        int filledSegment = (int) ((maxSegment * progress / 100));
        for (int i = 0; i < filledSegment; i++) {
            // The progress colour appears only when all 20 segments are filled; below that, every
            // drawn segment uses the incomplete colour.
            canvas.drawArc(mOval, incrementedStartAngle, sweepAngle, false, (filledSegment >= maxSegment ? progressPaint : incompletePaint));
            incrementedStartAngle += sweepAngle + gapAngle;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height makes the view a square whose side is its measured
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    //Update progress call from here
    public void setProgress(float progress) {
        // Values above 100 are capped. Negative values are not capped; they give zero or fewer
        // filled segments, so nothing is drawn.
        this.progress = (progress > 100 ? 100 : progress);
        invalidate();
    }
}
