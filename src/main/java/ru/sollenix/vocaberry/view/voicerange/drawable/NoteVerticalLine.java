/*
 * Labels the grid's left side with the C of each octave from 1 to 7. For each C, the localised
 * note name is right-aligned to end at grid column -2 and centred on the note's row, and a 3 dp
 * dot in the octave's colour is drawn at column -1. A C outside NoteGrid's range has no row index,
 * so yOfNote places it above the grid.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.view.DensityUtil;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

public class NoteVerticalLine extends VbDrawable {

    private final Context context;
    private final NoteGrid noteGrid;

    private final NotePaintsForLine notePaints;

    public NoteVerticalLine(Context context, NoteGrid noteGrid) {
        this.context = context;
        this.noteGrid = noteGrid;
        this.notePaints = new NotePaintsForLine(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawNote(canvas, NoteSign.C_1);
        drawNote(canvas, NoteSign.C_2);
        drawNote(canvas, NoteSign.C_3);
        drawNote(canvas, NoteSign.C_4);
        drawNote(canvas, NoteSign.C_5);
        drawNote(canvas, NoteSign.C_6);
        drawNote(canvas, NoteSign.C_7);
    }

    private void drawNote(Canvas canvas, NoteSign note) {
        final float y = noteGrid.yOfNote(canvas, note);
        final Paint p = notePaints.paintOfNote(note);
        final String noteName = context.getResources().getString(note.nameResId());
        final float w = p.measureText(noteName);
        // Subtracting the width right-aligns the name; (descent + ascent) / 2 is negative, so
        // subtracting it lowers the baseline by half the glyph height and centres the text on y.
        canvas.drawText(noteName, noteGrid.xOfDotByNumber(canvas, -2) - w, y - (p.descent() + p.ascent()) / 2, p);
        canvas.drawCircle(
                noteGrid.xOfDotByNumber(canvas, -1),
                y, DensityUtil.dipToPx(context, 3), p);
    }

    @Override
    public Integer priority() {
        return 2;
    }

}
