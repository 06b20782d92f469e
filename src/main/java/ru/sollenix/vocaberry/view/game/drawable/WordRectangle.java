/*
 * Draws the lyric word of one note on the game canvas, centred over the note's time span and
 * vertically centred in its note line. Horizontal placement is recomputed on each draw from
 * currentMs and visibleScreen. The vertical baseline is computed once, on the first draw, from the
 * line's top and bottom. All text goes through a private paint copied from wordPaint whose colour,
 * alpha and size are set on each draw, and notes that have scrolled into the left third of the
 * screen are drawn faded.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.sound.VisibleScreen;

public class WordRectangle {
    private String wordOfNote;
    private final VbNote vbNote;

    private GameNoteLine gameNoteLine;

    private float yForText;

    private final VisibleScreen visibleScreen;

    //Поле, регулирующее  изменения цвета слов
    private boolean isTextColorSameWithNote;

    //Paint
    private final Paint wordRectPaint;
    private final Paint wordPaint;
    private final Paint leftWordPaint;
    private Paint testPaintColor;

    /**
     * Cleared after calculateConstants runs, so the vertical layout is kept even if the canvas
     * height changes later.
     */
    private boolean firstRend = true;

    private final float WORD_RECT_CORNER_RADIUS;
    private final float WORD_RECT_HORIZONTAL_PADDING;
    private final float WORD_RECT_VERTICAL_MARGIN;

    //Depending on the density of pixels on the screen
    private float scaledDensity;


    //Colors
    private final int colorNoteC;
    private final int colorNoteCSharp;
    private final int colorNoteD;
    private final int colorNoteDSharp;
    private final int colorNoteE;
    private final int colorNoteF;
    private final int colorNoteFSharp;
    private final int colorNoteG;
    private final int colorNoteGSharp;
    private final int colorNoteA;
    private final int colorNoteASharp;
    private final int colorNoteH;

    /**
     * Line bounds from the last drawWordOnNote call, truncated to whole pixels.
     */
    private float bottom;
    private float top;

    private float height;
    private float width;


    private float topWordRect;
    private float bottomWordRect;

    private float textHeight;
    private float textWidth;

    public WordRectangle(Context context,
                         VisibleScreen visibleScreen,
                         VbNote vbNote,
                         String wordOfNote,
                         GameNoteLine gameNoteLine,
                         float textHeight,
                         float textWidth,
                         Paint wordRectPaint,
                         Paint wordPaint,
                         Paint leftWordPaint) {


        this.visibleScreen = visibleScreen;
        this.vbNote = vbNote;

        this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        this.wordOfNote = wordOfNote;
        this.gameNoteLine = gameNoteLine;

        testPaintColor = new Paint();
        testPaintColor.setTextAlign(Paint.Align.CENTER);
        testPaintColor.setAntiAlias(true);
        testPaintColor.setTypeface(wordPaint.getTypeface());
        testPaintColor.setTextSize(wordPaint.getTextSize());

        this.WORD_RECT_CORNER_RADIUS = context.getResources().getDimension(R.dimen.word_rect_corner_radius);
        this.WORD_RECT_HORIZONTAL_PADDING = context.getResources().getDimension(R.dimen.word_rect_horizontal_padding);
        this.WORD_RECT_VERTICAL_MARGIN = context.getResources().getDimension(R.dimen.word_rect_vertical_margin);

        this.isTextColorSameWithNote = context.getResources().getBoolean(R.bool.textColorSameWithNote);


        //Colors
        this.colorNoteC = ContextCompat.getColor(context, R.color.colorNoteC);
        this.colorNoteCSharp = ContextCompat.getColor(context, R.color.colorNoteCSharp);
        this.colorNoteD = ContextCompat.getColor(context, R.color.colorNoteD);
        this.colorNoteDSharp = ContextCompat.getColor(context, R.color.colorNoteDSharp);
        this.colorNoteE = ContextCompat.getColor(context, R.color.colorNoteE);
        this.colorNoteF = ContextCompat.getColor(context, R.color.colorNoteF);
        this.colorNoteFSharp = ContextCompat.getColor(context, R.color.colorNoteFSharp);
        this.colorNoteG = ContextCompat.getColor(context, R.color.colorNoteG);
        this.colorNoteGSharp = ContextCompat.getColor(context, R.color.colorNoteGSharp);
        this.colorNoteA = ContextCompat.getColor(context, R.color.colorNoteA);
        this.colorNoteASharp = ContextCompat.getColor(context, R.color.colorNoteASharp);
        this.colorNoteH = ContextCompat.getColor(context, R.color.colorNoteH);


        this.textHeight = textHeight;
        this.textWidth = textWidth;


        this.wordRectPaint = wordRectPaint;
        this.wordPaint = wordPaint;
        this.leftWordPaint = leftWordPaint;
    }

    public void draw(Canvas canvas, Long currentMs, boolean isStatic) {

        // A note with no word draws nothing and never computes its layout.
        if (wordOfNote == null) {
            return;
        }

        if (firstRend) {
            calculateConstants(canvas);
            firstRend = false;
        }

        Long visibleMs = visibleScreen.getVisibleMs();
        int canvasWidth = canvas.getWidth();

        float pixelsInMs = pixelsInMs(canvasWidth, visibleMs);

        // Example: a 1200 px canvas with visibleMs 6000 gives 0.2 px per ms, so a note starting at
        // 3000 ms that lasts 1000 ms, with leftMs 2000, spans 200 to 400 px.
        float startPosition = pixelsInMs * (vbNote.startMs() - visibleScreen.leftMs(currentMs));
        float endPosition = pixelsInMs * (vbNote.durationMs() + vbNote.startMs() - visibleScreen.leftMs(currentMs));


        // Once the note's end moves left of a third of the width (400 px on a 1200 px canvas)
        // during play, the word is drawn twice: first black at full alpha, then in its own colour
        // at 40% over it. A static draw always takes the plain branch.
        if ((endPosition < canvasWidth * 0.333f) && !isStatic) {
            // With this flag on, the caller's wordPaint itself gets the note colour, and that
            // colour is then copied into the private paint; with it off, wordPaint's existing
            // colour is used.
            if (isTextColorSameWithNote) {
                wordPaint.setColor(colorByNote(vbNote.sign()));
            }

            testPaintColor.setColor(Color.BLACK);

            int opacity = 100;
            testPaintColor.setAlpha(getNoteAlpha(opacity));

            drawWordOnNote(canvas, startPosition, endPosition, wordRectPaint, testPaintColor, wordOfNote);

            testPaintColor.setColor(wordPaint.getColor());
            opacity = 40;
            testPaintColor.setAlpha(getNoteAlpha(opacity));
            drawWordOnNote(canvas, startPosition, endPosition, wordRectPaint, testPaintColor, wordOfNote);
        } else {
            if (isTextColorSameWithNote) {
                wordPaint.setColor(colorByNote(vbNote.sign()));
            }

            testPaintColor.setColor(wordPaint.getColor());
            int opacity = 100;
            testPaintColor.setAlpha(getNoteAlpha(opacity));



            drawWordOnNote(canvas,
                    startPosition,
                    endPosition,
                    wordRectPaint,
                    testPaintColor,
                    wordOfNote);
        }

    }

    private int getNoteAlpha(int alphaPercent) {
        // Integer arithmetic: 100 gives 255 and 40 gives 102 (10200 / 100).
        return 255 * alphaPercent / 100;
    }

    private void calculateConstants(Canvas canvas) {

        // Example: top 100 and bottom 160 give halfNoteHeight 30; with ascent -20 and descent 6,
        // (descent + ascent) / 2 is -7, so the baseline lands at 137 and the glyphs span 117 to
        // 143, centred on the line's middle at 130.
        float bottom = gameNoteLine.bottom(canvas.getHeight());
        float top = gameNoteLine.top(canvas.getHeight());


        float halfNoteHeight = findAverageY(bottom, top);
        this.yForText = halfNoteHeight - (wordPaint.descent() + wordPaint.ascent()) / 2 + top;

        // Same line centre as yForText, moved up by |(descent + ascent) / 2| and by the vertical
        // margin.
        this.topWordRect = top + halfNoteHeight - Math.abs((wordPaint.descent() + wordPaint.ascent()) / 2) - WORD_RECT_VERTICAL_MARGIN;
    }

    private float pixelsInMs(int canvasWidth, Long visibleMs) {
        // Pixels per millisecond, e.g. 1200 / 6000 = 0.2.
        return canvasWidth / (float) visibleMs;
    }

    private void drawWordOnNote(Canvas canvas,
                                float startPositionOnNote,
                                float endPositionOnNote,
                                Paint wordRectPaint,
                                Paint wordPaint,
                                String wordOfNote) {

        // x is half the note's pixel width; because the private paint is centre-aligned, drawing
        // at start + x puts the word's centre at the note's middle.
        float x = findXForText(startPositionOnNote, endPositionOnNote);

        bottom = (int) gameNoteLine.bottom(canvas.getHeight());
        top = (int) gameNoteLine.top(canvas.getHeight());

        // Text size follows the line height on every draw, so a 60 px line gives 30 px text; the
        // baseline yForText comes from wordPaint's metrics at the first draw.
        wordPaint.setTextSize((bottom - top) * 0.5f);


        canvas.drawText(wordOfNote,
                startPositionOnNote + x,
                yForText,
                wordPaint);
    }

    private RectF createWordRect(float startPositionOnNote,
                                 float endPositionOnNote,
                                 float WORD_RECT_HORIZONTAL_PADDING) {
        return new RectF(startPositionOnNote + WORD_RECT_HORIZONTAL_PADDING,
                topWordRect,
                endPositionOnNote - WORD_RECT_HORIZONTAL_PADDING,
                bottomWordRect);
    }

    public int colorByNote(NoteSign sign) {
        // Maps the twelve note names to their resource colours; any other name throws
        // IllegalArgumentException carrying the note's full name.
        switch (sign.getNoteName()) {
            case "C":
                return colorNoteC;
            case "C#":
                return colorNoteCSharp;
            case "D":
                return colorNoteD;
            case "D#":
                return colorNoteDSharp;
            case "E":
                return colorNoteE;
            case "F":
                return colorNoteF;
            case "F#":
                return colorNoteFSharp;
            case "G":
                return colorNoteG;
            case "G#":
                return colorNoteGSharp;
            case "A":
                return colorNoteA;
            case "A#":
                return colorNoteASharp;
            case "H":
                return colorNoteH;
            default:
                throw new IllegalArgumentException("sign is not valid: " + sign.fullName());
        }
    }

    public VbNote vbNote(){
        return vbNote;
    }

    /**
     * Returns half the distance between bottom and top, an offset from top rather than an absolute
     * y.
     */
    private float findAverageY(float bottom, float top) {
        return (bottom - top) / 2.0f;
    }

    private float findXForText(float startPositionOnNote, float endPositionOnNote) {
        return (endPositionOnNote - startPositionOnNote) / 2.0f;
    }
}
