/*
 * Builds the Paint objects the game canvas uses for note labels and guide-line dots once per
 * Context, plus a NotePaint holding per-pitch colours. The getters hand out these same instances.
 * Colours and sizes come from shared library resources. Every caller of a getter shares one
 * mutable Paint, so a change made through one getter shows up for all other users.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import ru.sollenix.vocaberry.sharedlibrary.R;

public class LineDrawResources
{
    private final Paint paintNoteText;
    private final Paint paintNoteTextHighlighted;
    private final Paint paintNoteWeakText;

    private final Paint paintNoteLineLeft = new Paint();
    private final Paint paintNoteLineRight;

    private final Paint currentTickDotPaint;

    private final NotePaint notePaint;

    public LineDrawResources(Context ctx) {
        // The left, current and right dot paints share white colour, FILL_AND_STROKE style and
        // anti-aliasing. They differ only in stroke width, each read from its own dimension
        // resource, and in alpha. setAlpha must follow setColor, because setColor also replaces
        // the alpha channel. On the 0 to 255 scale, 11 is about 4% opacity.
        paintNoteLineLeft.setColor(ContextCompat.getColor(ctx, R.color.colorWhite));
        paintNoteLineLeft.setStrokeWidth(ctx.getResources().getDimension(R.dimen.left_dot_radius));
        paintNoteLineLeft.setStyle(Paint.Style.FILL_AND_STROKE);
        paintNoteLineLeft.setAlpha(11);

        paintNoteLineLeft.setAntiAlias(true);

        currentTickDotPaint = new Paint();
        currentTickDotPaint.setColor(ContextCompat.getColor(ctx, R.color.colorWhite));
        currentTickDotPaint.setStrokeWidth(ctx.getResources().getDimension(R.dimen.current_dot_radius));
        currentTickDotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 77 of 255 is about 30% opacity, well above the left dot (11) and the right dot (18).
        currentTickDotPaint.setAlpha(77);

        currentTickDotPaint.setAntiAlias(true);

        paintNoteLineRight = new Paint();
        paintNoteLineRight.setColor(ContextCompat.getColor(ctx, R.color.colorWhite));
        paintNoteLineRight.setStrokeWidth(ctx.getResources().getDimension(R.dimen.right_dot_radius));
        paintNoteLineRight.setStyle(Paint.Style.FILL_AND_STROKE);
        paintNoteLineRight.setAlpha(18);

        paintNoteLineRight.setAntiAlias(true);

        // getDimension returns pixels after density scaling, and the int cast truncates, so 20.8
        // px becomes 20. All three text paints share this size and differ only in colour.
        int textSize = (int) ctx.getResources().getDimension(R.dimen.vocal_range_canvas_note_text);

        paintNoteText = new Paint();
        paintNoteText.setColor(ContextCompat.getColor(ctx, R.color.colorNoteText));
        paintNoteText.setStrokeWidth(1);
        paintNoteText.setTextSize(textSize);
        paintNoteText.setAntiAlias(true);
        paintNoteText.setStyle(Paint.Style.FILL);

        paintNoteWeakText = new Paint();
        paintNoteWeakText.setColor(ContextCompat.getColor(ctx, R.color.colorNoteWeakText));
        paintNoteWeakText.setStrokeWidth(1);
        paintNoteWeakText.setTextSize(textSize);
        paintNoteWeakText.setAntiAlias(true);
        paintNoteWeakText.setStyle(Paint.Style.FILL);

        paintNoteTextHighlighted = new Paint();
        paintNoteTextHighlighted.setColor(ContextCompat.getColor(ctx, R.color.colorNoteTextHighlighted));
        paintNoteTextHighlighted.setStrokeWidth(1);
        paintNoteTextHighlighted.setTextSize(textSize);
        paintNoteTextHighlighted.setAntiAlias(true);
        paintNoteTextHighlighted.setStyle(Paint.Style.FILL);

        notePaint = new NotePaint(ctx);
    }

    public Paint noteText() {
        return paintNoteText;
    }

    public Paint paintNoteLineLeft() {
        return paintNoteLineLeft;
    }

    public Paint paintNoteLineRight() {
        return paintNoteLineRight;
    }

    public Paint currentTickDotPaint() {
        return currentTickDotPaint;
    }

    public NotePaint notePaint() {
        return notePaint;
    }

    public Paint noteTextHighlighted() {
        return paintNoteTextHighlighted;
    }

    public Paint noteWeakText() {
        return paintNoteWeakText;
    }
}
