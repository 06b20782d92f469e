/*
 * Draws one chord as a rounded bar with its sign as a label, placed across the screen by its start
 * time and duration relative to the current playback time. The constructor reads dimension
 * resources once to fix the bar's vertical position, the label band above it and the corner
 * radius. Each draw call turns milliseconds into pixels from the canvas width and the visible
 * span, then picks paints by where the bar falls against a line at one third of the width. One
 * RectF is reused for every rectangle drawn.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VbChord;
import ru.sollenix.vocaberry.sound.VbChordSign;
import ru.sollenix.vocaberry.sound.VisibleScreen;

public class GameChord {

    private final VbChord vbChord;
    private final float CHORD_CORNER_RADIUS;
    private final float CHORD_HEIGHT;
    private final float CHORD_RECT_TOP_OFFSET;
    /**
     * Reused by createChordRect on every call, so a returned rect is only valid until the next
     * call; draw hands each one straight to the canvas.
     */
    private RectF chordRect;
    private float top;
    private float bottom;
    private float textTop;
    private float textBottom;

    public GameChord(Context context, VbChord vbChord) {
        this.vbChord = vbChord;
        this.CHORD_CORNER_RADIUS = context.getResources().getDimension(R.dimen.chord_radius);
        this.CHORD_HEIGHT = context.getResources().getDimension(R.dimen.chord_height);
        this.CHORD_RECT_TOP_OFFSET = context.getResources().getDimension(R.dimen.chord_rect_top_offset);

        chordRect = new RectF();
        // The bar starts below a top offset and the label band runs from 0 down to the bar's top,
        // so text sits above the bar: an offset of 10 and a height of 20 give a bar at 10..30 and
        // a text band at 0..10.
        top = CHORD_RECT_TOP_OFFSET;
        bottom = top + CHORD_HEIGHT;
        textTop = 0;
        textBottom = top;
    }

    public VbChordSign sign() {
        return vbChord.sign();
    }

    public void draw(Canvas canvas,
                     Long currentMs,
                     VisibleScreen visibleScreen,
                     Paint chordPaint,
                     Paint playedChordPaint,
                     Paint leftInvisibleChordPaint,
                     Paint wordPaint,
                     Paint playedWordPaint) {
        // For example, a width of 1000 px over 4000 visible ms gives 0.25 px per ms, so a chord
        // starting 2000 ms after the screen's left time lands at x = 500.
        float pixelsInTick = pixelsInTick(canvas.getWidth(), visibleScreen.getVisibleMs());
        long leftTickForWholeScreen = visibleScreen.leftMs(currentMs);

        float left = (vbChord.startMs() - leftTickForWholeScreen) * pixelsInTick;
        float right = (vbChord.startMs() + vbChord.durationMs() - leftTickForWholeScreen) * pixelsInTick;

        // wordPaint is shared by all chords, so it is recoloured per chord to match that chord's
        // fill.
        wordPaint.setColor(chordPaint.getColor());

        // The first third of the screen width marks the playback position
        if (left >= canvas.getWidth() * .333f) {
            canvas.drawRoundRect(createChordRect(left, right, bottom, top), CHORD_CORNER_RADIUS, CHORD_CORNER_RADIUS, chordPaint);
            drawText(canvas, wordPaint, vbChord.sign().toString(), left, right);
        }

        // Bars that start left of the line either cross it or lie wholly to its left; a right edge
        // exactly on the line counts as wholly played.
        if (left < canvas.getWidth() * .333f) {
            if (right > canvas.getWidth() * .333f) {
                // The whole bar is painted with the left-side paint first, then a square-cornered
                // rect in the chord paint covers from the line to one corner radius short of the
                // right edge, so the bar's rounded right end stays in the left-side paint.
                canvas.drawRoundRect(createChordRect(left, right, bottom, top), CHORD_CORNER_RADIUS, CHORD_CORNER_RADIUS, leftInvisibleChordPaint);

                canvas.drawRect(
                        createChordRect(
                                canvas.getWidth() * .333f,
                                right - CHORD_CORNER_RADIUS,
                                bottom,
                                top
                        ), chordPaint);

                drawText(canvas, wordPaint, vbChord.sign().toString(), left, right);
            } else {
                // Fully played chords use the played paints for both label and bar; the label band
                // lies above the bar, so drawing order does not matter here.
                drawText(canvas, playedWordPaint, vbChord.sign().toString(), left, right);
                canvas.drawRoundRect(createChordRect(left, right, bottom, top), CHORD_CORNER_RADIUS, CHORD_CORNER_RADIUS, playedChordPaint);
            }
        }
    }

    private void drawText(Canvas canvas,
                          Paint textPaint,
                          String text,
                          float left,
                          float right) {
        // x is the bar's centre because the word paints use centred alignment; y is the text
        // band's middle shifted by half of (descent + ascent), which is negative for typical
        // fonts, so glyphs sit vertically centred. Both are cut to whole pixels.
        canvas.drawText(
                text,
                (int) (left + (right - left) / 2),
                (int) (textTop + (textBottom - textTop) / 2 - (textPaint.descent() + textPaint.ascent()) / 2),
                textPaint);
    }

    private RectF createChordRect(float left, float right, float bottom, float top) {
        // Reorders the arguments into RectF's left, top, right, bottom order.
        chordRect.set(left, top, right, bottom);
        return chordRect;
    }

    private float pixelsInTick(int pixelsInScreen, Long visibleTicks) {
        // The long is promoted to float, so zero visible ms gives an infinite scale, and a null
        // Long throws on unboxing.
        return (float) pixelsInScreen / visibleTicks;
    }

    public VbChord vbChord() {
        return vbChord;
    }
}
