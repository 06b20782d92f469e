/*
 * Draws one horizontal pitch row of the game grid: a row of dots through the current-tick
 * position, the note's name, and an optional colored indicator rectangle at the left edge. The
 * row's vertical band comes from its 1-based number and the total row count, which split the
 * canvas height below an optional chord strip into equal slices. Pixel positions are computed on
 * the first onDraw after construction or setIndex and reused after that. getYByFrequency places a
 * pitch inside the band according to how far it deviates from this row's note.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.DeviationFactor;

public class GameNoteLine extends VbDrawable {

    private final NoteSign noteSign;

    private final String noteName;

    /**
     * Chooses the text paint: null uses the normal or highlighted text paint, true uses the note's
     * own color paint, and false uses the weak text paint.
     */
    private final Boolean inTonality;

    /**
     * 1-based row index counted from the top; row 1 also draws a dot line on its top edge.
     */
    private Integer number;

    private final Integer allCount;

    private final LineDrawResources lineDrawResources;

    /**
     * Set by highlight() and cleared at the end of the next onDraw, so it lasts one frame unless
     * highlight() is called again each frame.
     */
    private Boolean isHighlighted;

    private RectF noteRect;

    private float dotLineBottomIfFirst;

    private float dotLineBottomIfNotFirst;

    private float xForText;

    private float yForText;

    private float noteRectTop;

    private float noteRectBottom;

    private final float INDICATOR_NOTE_TEXT_SPACE;

    private final float LINE_INDICATOR_LEFT_MARGIN;

    private final float LINE_INDICATOR_WIDTH;

    private final float LINE_INDICATOR_VERTICAL_MARGIN;

    private final float CHORDS_OFFSET;

    private final Boolean IS_CHORDS_ENABLED;

    /**
     * While true, the next onDraw recomputes the cached positions from that canvas's height;
     * setIndex sets it again.
     */
    private boolean firstRend = true;

    private boolean needToDrawNote;

    public GameNoteLine(Context context,
                        NoteSign noteSign,
                        Integer number,
                        Integer count,
                        LineDrawResources lineDrawResources,
                        boolean needToDrawNote,
                        Boolean inTonality) {
        this.noteSign = noteSign;
        this.noteName = context.getString(noteSign.nameResId());
        this.inTonality = inTonality;
        this.number = number;
        this.allCount = count;
        this.lineDrawResources = lineDrawResources;
        this.needToDrawNote = needToDrawNote;
        isHighlighted = false;
        noteRect = new RectF();

        INDICATOR_NOTE_TEXT_SPACE = context.getResources().getDimension(R.dimen.indicator_note_text_space);
        LINE_INDICATOR_LEFT_MARGIN = context.getResources().getDimension(R.dimen.line_indicator_left_margin);
        LINE_INDICATOR_VERTICAL_MARGIN = context.getResources().getDimension(R.dimen.line_indicator_vertical_margin);
        LINE_INDICATOR_WIDTH = context.getResources().getDimension(R.dimen.line_indicator_width);
        // Height reserved at the top for the chord strip; it is applied only when
        // IS_CHORDS_ENABLED is true.
        CHORDS_OFFSET = context.getResources().getDimension(R.dimen.chord_rect_top_offset)
                + context.getResources().getDimension(R.dimen.chord_height)
                + context.getResources().getDimension(R.dimen.chord_bottom_offset);
        IS_CHORDS_ENABLED = context.getResources().getBoolean(R.bool.isChordsEnabled);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The cached values depend on the canvas height, so they are only correct for canvases of
        // the height seen here.
        if (firstRend) {
            calculateConstants(canvas);
            firstRend = false;
        }
        // Every row draws its bottom edge and only the first row also draws its top edge, so
        // neighbouring rows share one line.
        if (number == 1) {
            drawDotLine(canvas, dotLineBottomIfFirst);
        }
        drawDotLine(canvas, dotLineBottomIfNotFirst);
        // The highlighted paint is only reachable when inTonality is null.
        if(inTonality != null) {
            if(inTonality) {
                canvas.drawText(noteName,
                        xForText,
                        yForText,
                        lineDrawResources.notePaint().paintByNote(noteSign));
            } else {
                canvas.drawText(noteName,
                        xForText,
                        yForText,
                        lineDrawResources.noteWeakText());
            }
        } else {
            canvas.drawText(noteName,
                    xForText,
                    yForText,
                    isHighlighted ? lineDrawResources.noteTextHighlighted() : lineDrawResources.noteText());
        }
        // The indicator uses the cached band edges, inset by the vertical margin on both sides.
        if (needToDrawNote) {
            canvas.drawRoundRect(
                    createNoteRect(noteRectTop, LINE_INDICATOR_WIDTH, noteRectBottom),
                    4,
                    4,
                    lineDrawResources.notePaint().paintByNote(noteSign));
        }

        if (isHighlighted) {
            isHighlighted = false;
        }
    }

    public void onDrawTxtNote(Canvas canvas) {
        // Relies on onDraw having run first, otherwise xForText and yForText are still 0; it sets
        // the color of the Paint returned by noteText() before drawing.
        lineDrawResources.noteText().setColor(Color.parseColor("#ffffff"));
        canvas.drawText(noteName,
                xForText,
                yForText,
                isHighlighted ? lineDrawResources.noteTextHighlighted() : lineDrawResources.noteText());
    }

    private void calculateConstants(Canvas canvas) {
        if (needToDrawNote) {
            // With the indicator shown, the text starts after its left margin, its width and the
            // text spacing; without it, only the spacing is left.
            xForText = LINE_INDICATOR_WIDTH + LINE_INDICATOR_LEFT_MARGIN + INDICATOR_NOTE_TEXT_SPACE;
        } else {
            xForText = INDICATOR_NOTE_TEXT_SPACE;
        }
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit centered on the band middle. For example, with height 1000, no
        // chord offset, allCount 10 and number 3, the band is 200 to 300 and the center is 250.
        yForText = getCanvasOffset() + center(canvas.getHeight())
                - (lineDrawResources.noteText().descent() + lineDrawResources.noteText().ascent()) / 2;
        dotLineBottomIfFirst = top(canvas.getHeight());
        dotLineBottomIfNotFirst = bottom(canvas.getHeight());
        noteRectTop = top(canvas.getHeight());
        noteRectBottom = bottom(canvas.getHeight());
    }

    @Override
    public Integer priority() {
        return 2;
    }

    private RectF createNoteRect(float top, float noteWidth, float bottom) {
        noteRect.set(
                0 + LINE_INDICATOR_LEFT_MARGIN,
                top + LINE_INDICATOR_VERTICAL_MARGIN,
                noteWidth + LINE_INDICATOR_LEFT_MARGIN,
                bottom - LINE_INDICATOR_VERTICAL_MARGIN
        );
        return noteRect;
    }

    private void drawDotLine(Canvas canvas, float y) {
        // The current tick sits at one third of the width, the same x that GameVoiceCurve uses for
        // its voice dot.
        float xCurrentTick = canvas.getWidth() * 0.333F;
        canvas.drawCircle(
                xCurrentTick,
                y,
                2,
                lineDrawResources.currentTickDotPaint()
        );
        // Dots are spaced by the row height, so the horizontal spacing matches the vertical one.
        float noteWidth = getBetweenByY(canvas.getHeight() - getCanvasOffset());
        // Left dots cover only two thirds of the distance to the left edge. For example, with
        // width 900 and spacing 50: (299.7 - 99.9) / 50 truncates to 3 dots, at about 249.7, 199.7
        // and 149.7.
        int dotCount = (int) ((xCurrentTick - xCurrentTick / 3f) / noteWidth);
        for (int i = 1; i <= dotCount; i++) {
            canvas.drawCircle(
                    xCurrentTick - i * noteWidth,
                    y,
                    2,
                    lineDrawResources.paintNoteLineLeft()
            );
        }

        // Right dots run all the way to the right edge.
        dotCount = (int) ((canvas.getWidth() - xCurrentTick) / noteWidth);
        for (int i = 1; i <= dotCount; i++) {
            canvas.drawCircle(
                    xCurrentTick + i * noteWidth,
                    y,
                    2,
                    lineDrawResources.paintNoteLineRight()
            );
        }
    }

    /**
     * The cast drops any fractional part of the chord offset.
     */
    private int getCanvasOffset() {
        if (IS_CHORDS_ENABLED) {
            return (int) CHORDS_OFFSET;
        }
        return 0;
    }

    public NoteSign noteSign() {
        return noteSign;
    }

    /**
     * Lower edge of the band: number rows of height plus the chord offset.
     */
    public float bottom(int height) {
        float noteHeight = getBetweenByY(height - getCanvasOffset());
        return number * noteHeight + getCanvasOffset();
    }

    /**
     * Unlike top and bottom, this leaves out the chord offset, and callers add it themselves.
     */
    public float center(int height) {
        float noteHeight = getBetweenByY(height - getCanvasOffset());
        return number * noteHeight - noteHeight / 2;
    }

    private float getBetweenByY(int height) {
        return (float) height / allCount;
    }

    public float top(int height) {
        float noteHeight = getBetweenByY(height - getCanvasOffset());
        return number * noteHeight - noteHeight + getCanvasOffset();
    }

    // Middle of the line, shifted by the deviation of the frequency from the note
    public Float getYByFrequency(float frequency, int height) {
        // Positive deviation moves y up from the middle by that fraction of the band height. For
        // example, with a band of 200 to 300 and diff 0.25, y is 250 - 25 = 225. The band is
        // recomputed from the height on every call, not taken from the cache.
        double diff = DeviationFactor.calculate(frequency, noteSign);
        return (float) (top(height) + (double) (bottom(height) - top(height)) / 2 - (double) (bottom(height) - top(height)) * diff);
    }

    public void highlight() {
        isHighlighted = true;
    }

    /**
     * Moves the row to a new slot and forces the cached positions to be recomputed on the next
     * onDraw.
     */
    public void setIndex(int index) {
        this.number = index;
        this.firstRend = true;
    }
}
