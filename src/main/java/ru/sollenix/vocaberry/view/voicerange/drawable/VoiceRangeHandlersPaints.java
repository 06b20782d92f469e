/*
 * Builds the four Paint objects once from the app's colour and dimension resources and returns the
 * same instances on every call. Both markers and the shaded band therefore share them, and
 * changing one paint changes every place it is used. The line paint is the only stroke style,
 * drawn with a density-scaled width. The dot, band and text paints fill.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Paint;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.DensityUtil;

class VoiceRangeHandlersPaints {
    private final Paint linePaint;
    private final Paint dotPaint;
    private final Paint tentPaint;
    private final Paint paintNoteText;

    public VoiceRangeHandlersPaints(Context context) {
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        // The width is converted from dp to pixels so the outline keeps the same physical
        // thickness on any screen density. With FILL style, the 1 px widths set on the other
        // paints do not change what they draw.
        linePaint.setStrokeWidth(DensityUtil.dipToPx(context, 2));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);


        dotPaint = new Paint();
        dotPaint.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        dotPaint.setStrokeWidth(1);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        tentPaint = new Paint();
        // The band colour is also used to fill each marker circle.
        tentPaint.setColor(context.getResources().getColor(R.color.colorTentTransparent));
        tentPaint.setStrokeWidth(1);
        tentPaint.setAntiAlias(true);
        tentPaint.setStyle(Paint.Style.FILL);

        // getDimensionPixelSize already returns pixels, so no dp conversion is applied here,
        // unlike the stroke width.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.vocal_range_canvas_note_text);
        paintNoteText = new Paint();
        paintNoteText.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        paintNoteText.setStrokeWidth(1);
        paintNoteText.setTextSize(textSize);
        paintNoteText.setAntiAlias(true);
        paintNoteText.setStyle(Paint.Style.FILL);
    }

    public Paint linePaint() {
        return linePaint;
    }

    public Paint dotPaint() {
        return dotPaint;
    }

    public Paint tentPaint() {
        return tentPaint;
    }

    public Paint notePaint() {
        return paintNoteText;
    }
}
