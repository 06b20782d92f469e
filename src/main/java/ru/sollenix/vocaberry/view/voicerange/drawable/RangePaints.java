/*
 * Supplies a fill Paint for each of the six standard voice types by choosing a note colour
 * resource; any other value throws IllegalArgumentException. Paints are created on first use and
 * cached by colour resource id, so one voice type always gets the same Paint instance.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Paint;

import java.util.HashMap;

import ru.sollenix.vocaberry.domain.userdata.HumanVoiceRange;
import ru.sollenix.vocaberry.sharedlibrary.R;

class RangePaints {

    private final Context context;
    private final HashMap<Integer, Paint> paintCache;

    public RangePaints(Context context) {
        this.context = context;
        paintCache = new HashMap<>();
    }

    /**
     * Builds a Paint for the colour id on the first request and keeps it in paintCache.
     */
    private Paint paint(int octResId) {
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

    /**
     * Five of these six colour ids are the ones NotePaintsForLine uses for octaves 2 to 6, so
     * voice-type dots can share colours with octave labels; soprano's colour is not among them.
     */
    public Paint paint(HumanVoiceRange humanVoiceRange) {
        switch (humanVoiceRange) {
            case SOPRANO:
                return paint(R.color.colorNoteF);
            case MEZZO_SOPRANO:
                return paint(R.color.colorNoteDSharp);
            case CONTRALTO:
                return paint(R.color.colorNoteCSharp);
            case TENOR:
                return paint(R.color.colorNoteC);
            case BARITONE:
                return paint(R.color.colorNoteH);
            case BASS:
                return paint(R.color.colorNoteASharp);
            default:
                throw new IllegalArgumentException("voiceRange is not acceptable yet");
        }
    }

}
