/*
 * Supplies one text Paint per octave for note labels, choosing the colour resource by the note's
 * octave number 1 to 7. Octave 0 or any other value throws IllegalArgumentException. Paints are
 * built lazily and cached by colour resource id, so repeated draws reuse the same Paint objects.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Paint;

import java.util.HashMap;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;

public class NotePaintsForLine {

    private final Context context;
    /**
     * Keyed by colour resource id; every Paint here uses the same note text size.
     */
    private final HashMap<Integer, Paint> paintCache;

    public NotePaintsForLine(Context context) {
        this.context = context;
        paintCache = new HashMap<>();
    }

    public Paint paintOfNote(NoteSign note) {
        switch (note.getOctave()) {
            case 1:
                return getOctavePaint(R.color.colorNoteA);
            case 2:
                return getOctavePaint(R.color.colorNoteASharp);
            case 3:
                return getOctavePaint(R.color.colorNoteH);
            case 4:
                return getOctavePaint(R.color.colorNoteC);
            case 5:
                return getOctavePaint(R.color.colorNoteCSharp);
            case 6:
                return getOctavePaint(R.color.colorNoteDSharp);
            case 7:
                return getOctavePaint(R.color.colorNoteE);
            case 0:
            default:
                throw new IllegalArgumentException("note is not acceptable yet");
        }
    }

    /**
     * Creates and stores the Paint on the first request for a colour id; later calls return that
     * same instance.
     */
    private Paint getOctavePaint(int octResId) {
        if (!paintCache.containsKey(octResId)) {
            int noteNameTextSize = context.getResources().getDimensionPixelSize(R.dimen.vocal_range_canvas_note_text);
            Paint paintNoteText = new Paint();
            paintNoteText.setColor(context.getResources().getColor(octResId));
            paintNoteText.setStrokeWidth(1);
            paintNoteText.setTextSize(noteNameTextSize);
            paintNoteText.setAntiAlias(true);
            paintNoteText.setStyle(Paint.Style.FILL);
            paintCache.put(octResId, paintNoteText);
        }
        return paintCache.get(octResId);
    }

}
