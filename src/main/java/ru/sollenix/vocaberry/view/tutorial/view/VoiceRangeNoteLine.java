/*
 * Draws one tutorial note marker. A vertical line runs from the bottom edge (TO_HIGH) or the top
 * edge (TO_LOW) to a y position computed from the note's index in the C_2..C_6 range. A dot sits
 * at the line's end, with a halo that grows with intensity, and the note name is drawn below it.
 * Intensity comes from NoteTimelineAdapter and is clamped here so the dot is always visible.
 */
package ru.sollenix.vocaberry.view.tutorial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sound.NoteRange;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

class VoiceRangeNoteLine extends VbDrawable {
    private final Paint linePaint;
    private final Paint dotPaint;
    private final float dotRadius;
    private final float intense;
    private final Paint paintNoteText;
    private final String noteName;
    private final NoteTimelineAdapter.Direction direction;
    private final NoteSign noteSign;

    public VoiceRangeNoteLine(final Context context, final Paint linePaint, final Paint dotPaint, final Paint paintNoteText,
                              final float dotRadius, final NoteTimelineAdapter.Direction direction, NoteSign noteSign, float intense) {
        this.direction = direction;
        this.noteSign = noteSign;
        this.noteName = context.getResources().getString(noteSign.nameResId());
        this.linePaint = linePaint;
        this.dotPaint = dotPaint;
        // Clamped: 0 or less becomes 0.1, so a faint halo still shows, and anything above 1
        // becomes 1. For example, 1.7 becomes 1.
        if (intense <= 0) {
            this.intense = 0.1f;
        } else if (intense > 1) {
            this.intense = 1;
        } else {
            this.intense = intense;
        }
        this.dotRadius = dotRadius;
        this.paintNoteText = paintNoteText;
    }

    @Override
    public Integer priority() {
        // Fixed drawing priority of 1.
        return 1;
    }

    @Override
    public void onDraw(final Canvas canvas) {

        switch (direction) {
            case TO_HIGH:
                float lineHigh = getHighYByNote(canvas, noteSign);
                canvas.drawLine(canvas.getWidth() / 2f, canvas.getHeight(), canvas.getWidth() / 2f, lineHigh, linePaint);
                float textHeight = getTextHeight();
                float textWidth = paintNoteText.measureText(noteName);
                // Canvas y grows downward, so adding the margin places the label's baseline below
                // the dot and clear of the largest halo.
                canvas.drawText(noteName, canvas.getWidth() / 2f - textWidth / 2f, lineHigh + getBottomMargin(textHeight), paintNoteText);

                drawCircleWithIntense(canvas, canvas.getWidth() / 2f, lineHigh, intense, linePaint, dotPaint);
                break;
            case TO_LOW:
                float lineLow = getLowYByNote(canvas, noteSign);
                // For TO_LOW the line hangs from the top edge down to the note's position.
                canvas.drawLine(canvas.getWidth() / 2f, 0, canvas.getWidth() / 2f, lineLow, linePaint);
                float textHeightLow = getTextHeight();
                float textWidthLow = paintNoteText.measureText(noteName);
                canvas.drawText(noteName, canvas.getWidth() / 2f - textWidthLow / 2f, lineLow + getBottomMargin(textHeightLow), paintNoteText);

                drawCircleWithIntense(canvas, canvas.getWidth() / 2f, lineLow, intense, linePaint, dotPaint);
                break;
        }
    }

    private float getBottomMargin(float textHeight) {
        // Text height plus the halo's extent beyond the dot. At intensity 1 the halo radius is 7 ×
        // dotRadius, and the margin is the text height plus 6 × dotRadius.
        return textHeight + intense * dotRadius * 6;
    }

    private float getTextHeight() {
        Paint.FontMetrics fontMetrics = paintNoteText.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    private void drawCircleWithIntense(final Canvas canvas, float x, float lineLow, final float intense, final Paint linePaint, final Paint dotPaint) {
        // After clamping, this outer ring appears only at full intensity, which marks a held note.
        if (intense >= 1) {
            canvas.drawCircle(x, lineLow, dotRadius + intense * dotRadius * 6, linePaint);
        }
        // Drawing order is ring, then core dot in the text paint, then the halo in dotPaint on
        // top.
        canvas.drawCircle(x, lineLow, dotRadius, paintNoteText);
        canvas.drawCircle(x, lineLow, dotRadius + intense * dotRadius * 6, dotPaint);
    }

    private float getLowYByNote(final Canvas canvas, final NoteSign sample) {
        final NoteRange screenRange = new NoteRange(NoteSign.C_2, NoteSign.C_6);
        // Reverses the index: index 0 gives line = size, which is the full usable height, and the
        // last index gives line = 1, which is one step below the top. The usable height is the
        // canvas height minus the label margin.
        final int line = screenRange.size() - screenRange.indexOf(sample);
        return (canvas.getHeight() - getBottomMargin(getTextHeight())) * ((float) line / (float) screenRange.size());
    }

    private float getHighYByNote(final Canvas canvas, final NoteSign sample) {
        final NoteRange screenRange = new NoteRange(NoteSign.C_2, NoteSign.C_6);
        final int line = screenRange.size() - screenRange.indexOf(sample);
        return (canvas.getHeight() - getBottomMargin(getTextHeight())) * ((float) line / (float) screenRange.size());
    }
}
