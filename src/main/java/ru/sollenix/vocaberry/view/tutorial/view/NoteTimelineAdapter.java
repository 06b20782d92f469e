/*
 * Turns a stream of sung note samples into a "held note" decision and a drawing. Samples go into
 * TimeLineNotes with timestamps. The length of the trailing run of the same note, divided by
 * HOLD_NOTE_MS, gives an intensity. Once that passes 1, a UserSetNoteEvent is posted, LOW or HIGH
 * depending on direction. drawables() turns the current last note and intensity into one
 * VoiceRangeNoteLine, and the indicator view asks for it every frame.
 */
package ru.sollenix.vocaberry.view.tutorial.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.vocaberry.domain.C;
import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.DensityUtil;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;
import ru.sollenix.vocaberry.view.tutorial.event.UserSetNoteEvent;

public class NoteTimelineAdapter {

    private final TimeLineNotes notes = new TimeLineNotes();

    private final Paint linePaint;
    private final Paint dotPaint;
    private final Context context;
    private final Paint paintNoteText;
    private final Direction direction;
    /**
     * When true, drawables() shows full intensity instead of the computed fraction. Each new
     * sample clears it until the hold threshold is passed again.
     */
    private Boolean isHold;

    public NoteTimelineAdapter(final Context context, final Direction direction) {
        this.direction = direction;
        this.context = context;
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        linePaint.setStrokeWidth(DensityUtil.dipToPx(context, 1.2f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setColor(context.getResources().getColor(R.color.colorTentTransparent));
        dotPaint.setStrokeWidth(DensityUtil.dipToPx(context, 2f));
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setAntiAlias(true);

        int fontSize = context.getResources().getDimensionPixelSize(R.dimen.note_tutorial_text);

        isHold = false;
        paintNoteText = new Paint();
        paintNoteText.setColor(context.getResources().getColor(R.color.colorCurrentTick));
        paintNoteText.setStrokeWidth(1);
        paintNoteText.setTextSize(fontSize);
        paintNoteText.setAntiAlias(true);
        paintNoteText.setStyle(Paint.Style.FILL);
    }

    /**
     * Seeds two entries of the same note, one at time 0 and one now. The reverse walk in
     * TimeLineNotes stops at the huge gap to the time-0 entry, so the measured duration starts at
     * 0.
     */
    public void addInitialNote(final NoteSign userInitialNoteSign) {
        notes.clear();

        notes.add(new TimelineNote(userInitialNoteSign, 0));
        notes.add(new TimelineNote(userInitialNoteSign, System.currentTimeMillis()));
        isHold = true;
    }

    public void addNoteWithCurrentTime(final NoteSign sample) {
        isHold = false;
        // A sample that diffInSemitones reports as less than 2 from the last note is stored as
        // that last note. Small wobble therefore lengthens the current run instead of starting a
        // new one.
        if (notes.lastNote().getNoteSign().diffInSemitones(sample) < 2) {
            notes.add(new TimelineNote(notes.lastNote().getNoteSign(), System.currentTimeMillis()));
        } else {
            notes.add(new TimelineNote(sample, System.currentTimeMillis()));
        }
        // Once the run is longer than HOLD_NOTE_MS, an event is posted on this and every later
        // sample that keeps the run above the threshold.
        if (intense() > 1) {
            isHold = true;
            Log.i("TUTORIAL_NOTE_DURATION", "notes.lastNoteDuration(): " + notes.lastNoteDuration() + " intense: " + intense());
            EventBus.getDefault().post(new UserSetNoteEvent(direction == Direction.TO_LOW ?
                    UserSetNoteEvent.Type.LOW : UserSetNoteEvent.Type.HIGH, notes.lastNote().getNoteSign()));
        }
    }


    /**
     * Fraction of the required hold time. For example, a 1500 ms run against a 3000 ms hold gives
     * 0.5, and values above 1 mean the note counts as held.
     */
    private float intense() {
        return (float) notes.lastNoteDuration() / C.TUTORIAL.HOLD_NOTE_MS.longValue();
    }

    /**
     * Builds a new list and drawable on each call, and the view calls it once per frame.
     */
    public List<VbDrawable> drawables() {
        float intense;
        if (isHold) {
            intense = 1f;
        } else {
            intense = intense();
        }

        return Arrays.asList(
                new VoiceRangeNoteLine(context, linePaint,
                        dotPaint,
                        paintNoteText,
                        DensityUtil.dipToPx(context, 2f),
                        direction,
                        notes.lastNote().getNoteSign(), intense)
        );
    }

    public enum Direction {
        TO_HIGH,
        TO_LOW
    }
}
