/*
 * Draws six labelled dot columns over the shared NoteGrid, one for each standard voice type from
 * soprano to bass. Each column sits a set number of grid columns left of the grid's last dot
 * column, with a wider step in landscape. Every note in a voice type's range gets a small dot in
 * that type's colour from RangePaints. The type's name is written along a vertical path from the
 * range's low note to its high note. All positions come from NoteGrid's methods, so the columns
 * follow the grid's spacing and margins.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.HumanVoiceRange;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.NoteRange;
import ru.sollenix.vocaberry.view.DensityUtil;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

public class HumanableVoiceRangeIndicators extends VbDrawable {
    private final Context context;
    private final NoteGrid noteGrid;
    private final RangePaints rangePaints;

    /**
     * One shared paint for all six voice-type names; its colour comes from a resource, not from
     * the per-type RangePaints.
     */
    private final Paint paintNoteText;

    public HumanableVoiceRangeIndicators(Context context, NoteGrid noteGrid) {
        this.context = context;
        this.noteGrid = noteGrid;
        rangePaints = new RangePaints(context);
        int noteNameTextSize = context.getResources().getDimensionPixelSize(R.dimen.vocal_range_canvas_note_text);
        paintNoteText = new Paint();
        paintNoteText.setColor(context.getResources().getColor(R.color.colorTextOnVocalRange));
        paintNoteText.setStrokeWidth(1);
        paintNoteText.setTextSize(noteNameTextSize);
        paintNoteText.setAntiAlias(true);
        paintNoteText.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Indices 0 to 5 run from soprano, nearest the right edge, to bass, furthest left; the
        // grid's column count is recomputed from the canvas for each column.
        drawRange(canvas, HumanVoiceRange.SOPRANO.getNoteRange(), HumanVoiceRange.SOPRANO.getStringRes(),
                placeFromRight(noteGrid.getXCount(canvas), 0),
                rangePaints.paint(HumanVoiceRange.SOPRANO));
        drawRange(canvas, HumanVoiceRange.MEZZO_SOPRANO.getNoteRange(), HumanVoiceRange.MEZZO_SOPRANO.getStringRes(),
                placeFromRight(noteGrid.getXCount(canvas), 1),
                rangePaints.paint(HumanVoiceRange.MEZZO_SOPRANO));
        drawRange(canvas, HumanVoiceRange.CONTRALTO.getNoteRange(), HumanVoiceRange.CONTRALTO.getStringRes(),
                placeFromRight(noteGrid.getXCount(canvas), 2),
                rangePaints.paint(HumanVoiceRange.CONTRALTO));
        drawRange(canvas, HumanVoiceRange.TENOR.getNoteRange(), HumanVoiceRange.TENOR.getStringRes(),
                placeFromRight(noteGrid.getXCount(canvas), 3),
                rangePaints.paint(HumanVoiceRange.TENOR));
        drawRange(canvas, HumanVoiceRange.BARITONE.getNoteRange(), HumanVoiceRange.BARITONE.getStringRes(),
                placeFromRight(noteGrid.getXCount(canvas), 4),
                rangePaints.paint(HumanVoiceRange.BARITONE));
        drawRange(canvas, HumanVoiceRange.BASS.getNoteRange(), HumanVoiceRange.BASS.getStringRes(),
                placeFromRight(noteGrid.getXCount(canvas), 5),
                rangePaints.paint(HumanVoiceRange.BASS));
    }

    /**
     * Returns xCount minus i times a step of 8 in landscape or 4 otherwise; for example, with
     * xCount 30 in portrait, bass (i 5) lands at column 30 - 20 = 10.
     */
    private Integer placeFromRight(Integer xCount, int i) {
        final int portrait = 4;
        final int landscape = 8;

        final int curr;
        final int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                curr = landscape;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
            default:
                curr = portrait;
                break;
        }
        return xCount - i * curr;
    }

    /**
     * Puts a 2 dp dot at the column for every note NoteSign.notesInRange returns between the
     * range's low and high notes. The path starts at the low note, which has the larger y because
     * NoteGrid orders rows highest pitch first, so the label reads bottom to top.
     */
    private void drawRange(Canvas canvas, NoteRange noteRange, int stringResId, Integer column, Paint paint) {
        final List<NoteSign> notesInVoice = NoteSign.notesInRange(noteRange.low(), noteRange.high());
        for (NoteSign note : notesInVoice) {
            canvas.drawCircle(noteGrid.xOfDotByNumber(canvas, column),
                    noteGrid.yOfNote(canvas, note),
                    DensityUtil.dipToPx(context, 2),
                    paint);
        }

        Path path = new Path();
        path.moveTo(noteGrid.xOfDotByNumber(canvas, column),
                noteGrid.yOfNote(canvas, noteRange.low()));
        path.lineTo(noteGrid.xOfDotByNumber(canvas, column),
                noteGrid.yOfNote(canvas, noteRange.high()));
        // The -3 offset moves the text start slightly back along the path, and the -12 offset
        // shifts it to the path's left side so the label sits beside the dots rather than on them.
        canvas.drawTextOnPath(context.getString(stringResId), path, -3f, -12f, paintNoteText);
    }

    @Override
    public Integer priority() {
        return 3;
    }
}
