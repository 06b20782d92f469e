/*
 * Holds the note grid rows and renders them once into a bitmap that is copied to the canvas on
 * each onDraw. The rows come from a ViewPortGameNoteLines built from the note range and an
 * optional tonality, and GameNotes looks rows up here by sign. changeViewPort moves the visible
 * rows around the last sung pitch and drops the bitmap, so the next onDraw rebuilds it.
 */
package ru.sollenix.vocaberry.view.game.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.music.Tonality;
import ru.sollenix.vocaberry.sound.NoteRange;
import ru.sollenix.vocaberry.sound.VbVoice;
import ru.sollenix.vocaberry.utils.BitmapUtil;

public class GameStaticContent extends VbDrawable {

    private GameNoteLines gameNoteLines;
    private final Tonality tonality;
    /**
     * Stays null until the first onDraw and is rebuilt only when null, so a later change in canvas
     * size is not picked up unless the cache is dropped.
     */
    private Bitmap cacheImage;

    public GameStaticContent(
            Context context,
            NoteRange noteRange) {
        // With no tonality, changeViewPort never moves the rows.
        this(
                context,
                noteRange,
                null
        );
    }

    public GameStaticContent(Context context,
                             NoteRange noteRange,
                             Tonality tonality) {
        super();
        this.gameNoteLines = new ViewPortGameNoteLines(context, noteRange, tonality);
        this.tonality = tonality;
    }

    public GameNoteLine noteLine(NoteSign noteSign) {
        return gameNoteLines.find(noteSign);
    }

    public GameNoteLines noteLines() {
        return gameNoteLines;
    }

    public void print(Canvas canvas) {
        Log.d("CANVAS", gameNoteLines.toString(canvas));
    }

    public List<VbDrawable> drawables() {
        return gameNoteLines.drawables();
    }

    public void changeViewPort(VbVoice lastVoice) {
        // Needs both a voice sample and a tonality; otherwise the rows and the cached bitmap stay
        // as they are.
        if (lastVoice != null && tonality != null) {
            gameNoteLines.changeViewPort(NoteSign.fromFrequency(lastVoice.pitchInHz()));
            cacheImage = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cacheImage == null) {
            // The bitmap takes the size of the canvas it is first drawn on.
            cacheImage = createStaticBitmap(canvas.getWidth(), canvas.getHeight());
        }
        canvas.drawBitmap(cacheImage, 0, 0, null);
    }

    @Override
    public Integer priority() {
        return 1;
    }

    /**
     * Each row draws into this offscreen canvas, so its cached positions are based on this
     * bitmap's height.
     */
    private Bitmap createStaticBitmap(int w, int h) {
        Bitmap b = BitmapUtil.createBitmap(w, h);
        Canvas canvas = new Canvas(b);
        for (VbDrawable vbDrawable : drawables()) {
            vbDrawable.onDraw(canvas);
        }
        return b;
    }

}
