/*
 * Draws one draggable marker for either the low or the high bound of a shared VbVocalRange, and
 * remembers where it drew it so touches can be tested against it. On each draw it reads the
 * current bound from the range, limits its position to the grid's C_1..C_7 span, and paints a
 * guide line, a circle and the note's name. It then stores the circle's bounding square.
 * intersected answers only from that stored square, so it returns false until draw has run at
 * least once. hold and release only flip a flag that the owner reads to decide which marker a move
 * drags.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.view.DensityUtil;

public class VoiceRangeHandler {
    private final Context context;
    private RangeHandlerType type;
    private VoiceRangeHandlersPaints voiceRangeHandlersPaints;
    private NoteGrid noteGrid;
    /**
     * Bounding square of the circle from the latest draw; it stays null until the first draw.
     */
    private RectF lastIntersectRect;
    private boolean held = false;
    /**
     * The same instance is shared with the owner and the other marker, so a bound changed
     * elsewhere shows up on the next draw.
     */
    private VbVocalRange voiceRange;

    public VoiceRangeHandler(Context context, VoiceRangeHandlersPaints voiceRangeHandlersPaints, NoteGrid noteGrid, VbVocalRange voiceRange, RangeHandlerType type) {
        this.type = type;
        this.voiceRangeHandlersPaints = voiceRangeHandlersPaints;
        this.noteGrid = noteGrid;
        this.voiceRange = voiceRange;
        this.context = context;
    }

    public void hold() {
        held = true;
    }

    public boolean isLow() {
        return type == RangeHandlerType.LOW;
    }

    public boolean isHeld() {
        return held;
    }

    public void release() {
        held = false;
    }

    public void draw(Canvas canvas) {
        if (isLow()) {
            // Both marker types pass column 10, so the circle sits at dot 12, the guide line runs
            // from dot 0 to dot 9, and the label is centred between dots 0 and 10.
            drawHandler(canvas, 10, voiceRange.getLowNote());
        } else {
            drawHandler(canvas, 10, voiceRange.getHighNote());
        }
    }

    private void drawHandler(Canvas canvas, int number, NoteSign note) {
        float xOfNote = noteGrid.xOfDotByNumber(canvas, number + 2);
        float yOfNote = 0;

        switch (type) {
            case LOW:
                // Only one side is limited per type: a low note below C_1 is placed at C_1, and a
                // high note above C_7 at C_7. The label further down still shows the unlimited
                // note.
                yOfNote = noteGrid.yOfNote(canvas, note.lower(NoteSign.C_1) ? NoteSign.C_1 : note);
                break;
            case HIGH:
                yOfNote = noteGrid.yOfNote(canvas, note.higher(NoteSign.C_7) ? NoteSign.C_7 : note);
                break;
        }
        final float pixels = noteGrid.getBetweenPx(canvas);
        // The radius is three grid spacings, and the hit square below uses the same value.
        final float radius = pixels * 3;

        canvas.drawLine(noteGrid.xOfDotByNumber(canvas, 0), yOfNote, noteGrid.xOfDotByNumber(canvas, number - 1), yOfNote, voiceRangeHandlersPaints.linePaint());
        // The circle is filled with the band colour first and then outlined with the line paint;
        // swapping these calls would paint the fill over the outline.
        canvas.drawCircle(xOfNote, yOfNote, radius, voiceRangeHandlersPaints.tentPaint());
        canvas.drawCircle(xOfNote, yOfNote, radius, voiceRangeHandlersPaints.linePaint());
        canvas.drawCircle(xOfNote, yOfNote, DensityUtil.dipToPx(context, 3.2f), voiceRangeHandlersPaints.dotPaint());

        // The hit area is the square around the circle, so its corners outside the circle also
        // count as hits.
        lastIntersectRect = new RectF(xOfNote - radius, yOfNote - radius, xOfNote + radius, yOfNote + radius);

        final Paint paint = voiceRangeHandlersPaints.notePaint();
        // The low label's baseline sits half a spacing above the line. The high label goes below
        // it: ascent is negative, so subtracting ascent plus descent pushes the baseline down by
        // about one text height.
        float textY = isLow() ? yOfNote - pixels / 2f : yOfNote + pixels / 2f - (paint.descent() + paint.ascent());
        String text = context.getResources().getString(note.nameResId());
        final float textWidth = paint.measureText(text);
        // mid is half the distance from dot 0 to dot number, so the text is centred over that
        // span.
        final float mid = (noteGrid.xOfDotByNumber(canvas, number) - noteGrid.xOfDotByNumber(canvas, 0)) / 2f;
        canvas.drawText(text, noteGrid.xOfDotByNumber(canvas, 0) + mid - textWidth / 2, textY, paint);
    }

    public boolean intersected(float x, float y) {
        if (lastIntersectRect != null) {
            return lastIntersectRect.contains(x, y);
        } else {
            return false;
        }
    }
}
