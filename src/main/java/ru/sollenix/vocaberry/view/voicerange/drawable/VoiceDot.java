/*
 * One dot of the live voice trail, fixed to a note row and a grid column. Its radius shrinks with
 * the time since its last refill.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class VoiceDot {

    private final NoteSign note;
    private final NoteGrid noteGrid;
    private final long number;
    private final float maxWidth;

    /**
     * Zero until the first refill, so the elapsed time is the whole clock value and the radius is
     * negative, which keeps a new dot hidden.
     */
    private long refillTime;

    public VoiceDot(NoteSign note, NoteGrid noteGrid, long number, float maxWidth) {
        this.note = note;
        this.noteGrid = noteGrid;
        this.number = number;
        this.maxWidth = maxWidth;
        this.refillTime = 0;
    }

    public void fullRefill() {
        this.refillTime = System.currentTimeMillis();
    }

    public void partRefill(float milliseconds) {
        this.refillTime = System.currentTimeMillis();
    }

    public void draw(Canvas canvas, Paint dotPaint) {
        float width = width();
        if (width > 0) {
            canvas.drawCircle(
                    noteGrid.xOfDotByNumber(canvas, number),
                    noteGrid.yOfNote(canvas, note),
                    width,
                    dotPaint
            );
        }
    }

    /**
     * Radius falls by 8 px per 1500 ms from maxWidth; at maxWidth 8 it reaches 0 after 1500 ms,
     * and at 4.8 after 900 ms. A clock reading earlier than refillTime counts as 1500 ms elapsed.
     */
    private float width() {
        long intervalRaw = System.currentTimeMillis() - refillTime;
        long interval = intervalRaw < 0 ? 1500L : intervalRaw;
        float part = interval / 1500f;
        return maxWidth - (part) * 8;
    }

    public boolean equalNote(NoteSign noteSign) {
        return note == noteSign;
    }
}
