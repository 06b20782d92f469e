/*
 * Drawable layer that shades the user's vocal range and lets the user drag its low and high
 * bounds. It owns one paint set and two VoiceRangeHandler objects, which all share the given
 * NoteGrid and the same VbVocalRange instance. onDraw paints the shaded band and then both
 * markers, which also refreshes their hit squares. onTouchEvent depends on those squares: DOWN
 * picks a marker, MOVE snaps the finger's y to the nearest grid note and writes it into the range,
 * and UP or CANCEL drops the hold. Each accepted change is also posted on the default EventBus as
 * a UserSetNoteEvent.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;
import ru.sollenix.vocaberry.view.tutorial.event.UserSetNoteEvent;

public class VoiceRangeHandlers extends VbDrawable {
    private NoteGrid noteGrid;
    private final VoiceRangeHandlersPaints voiceRangeHandlersPaints;
    private final VoiceRangeHandler highHandler;
    private final VoiceRangeHandler lowHandler;

    private final VbVocalRange voiceRange;

    public VoiceRangeHandlers(Context context, NoteGrid noteGrid, final VbVocalRange voiceRange) {
        this.voiceRange = voiceRange;
        this.noteGrid = noteGrid;
        this.voiceRangeHandlersPaints = new VoiceRangeHandlersPaints(context);
        this.highHandler = new VoiceRangeHandler(context, voiceRangeHandlersPaints, noteGrid, voiceRange, RangeHandlerType.HIGH);
        this.lowHandler = new VoiceRangeHandler(context, voiceRangeHandlersPaints, noteGrid, voiceRange, RangeHandlerType.LOW);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The band spans dots 0 to 8 across, and between the high and low notes up and down,
        // limited to C_1..C_7 in the same way as the markers.
        drawTent(canvas, 8, voiceRange.getLowNote(), voiceRange.getHighNote());

        // The markers are drawn after the band so they appear on top of it.
        highHandler.draw(canvas);
        lowHandler.draw(canvas);
    }

    @Override
    public Integer priority() {
        return 4;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Only UP, CANCEL, DOWN and MOVE are handled. Any other action returns false and leaves
        // held state as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Returns false even after releasing, so the view does not redraw because of this
                // event.
                releaseHandlers();
                return false;
            }
            case MotionEvent.ACTION_DOWN: {
                // The high marker is tested first, so where both hit squares overlap, the high
                // marker is the one picked.
                VoiceRangeHandler intersectedHandler = getIntersectedHandler(event.getX(), event.getY());

                if (intersectedHandler == null) {
                    return false;
                } else {
                    // Returning true here tells the view the gesture was taken, so the later MOVE
                    // and UP events reach this code.
                    intersectedHandler.hold();
                    return true;
                }
            }
            case MotionEvent.ACTION_MOVE: {
                VoiceRangeHandler heldHandler = heldHandler();

                if (heldHandler == null) {
                    return false;
                } else {
                    // Only the finger's y is used; x plays no part in choosing the note.
                    NoteSign closestNote = getClosestNote(event.getY());

                    if (heldHandler.isLow()) {
                        // The new low note is accepted only if moving it up by someHigher(4) does
                        // not pass the high note, so the two bounds keep at least that gap. A
                        // rejected move leaves the range and the event bus untouched.
                        if (!closestNote.someHigher(4).higher(voiceRange.getHighNote())) {
                            voiceRange.setLowNote(closestNote);
                            EventBus.getDefault().post(new UserSetNoteEvent(UserSetNoteEvent.Type.LOW, closestNote));
                        }
                    } else {
                        // Mirror of the low case: the new high note must stay at least
                        // someLower(4) above the low note.
                        if (!closestNote.someLower(4).lower(voiceRange.getLowNote())) {
                            voiceRange.setHighNote(closestNote);
                            EventBus.getDefault().post(new UserSetNoteEvent(UserSetNoteEvent.Type.HIGH, closestNote));
                        }
                    }

                    // Returns true even when the move was rejected, so the view still consumes and
                    // redraws each move of a held marker.
                    return true;
                }
            }
        }

        return false;
    }

    private NoteSign getClosestNote(float noteCoordinate) {
        return noteGrid.getClosestNote(noteCoordinate);
    }

    private VoiceRangeHandler getIntersectedHandler(float x, float y) {
        if (highHandler.intersected(x, y)) {
            return highHandler;
        }

        if (lowHandler.intersected(x, y)) {
            return lowHandler;
        }

        return null;
    }

    private void releaseHandlers() {
        highHandler.release();
        lowHandler.release();
    }

    /**
     * Checks the high marker first, matching the order used in getIntersectedHandler.
     */
    private VoiceRangeHandler heldHandler() {
        if (highHandler.isHeld()) {
            return highHandler;
        }

        if (lowHandler.isHeld()) {
            return lowHandler;
        }

        return null;
    }

    private void drawTent(Canvas canvas, int number, NoteSign lowNote, NoteSign highNote) {
        RectF rect = new RectF(noteGrid.xOfDotByNumber(canvas, 0)
                , noteGrid.yOfNote(canvas, highNote.higher(NoteSign.C_7) ? NoteSign.C_7 : highNote)
                , noteGrid.xOfDotByNumber(canvas, number)
                , noteGrid.yOfNote(canvas, lowNote.lower(NoteSign.C_1) ? NoteSign.C_1 : lowNote));

        canvas.drawRect(rect, voiceRangeHandlersPaints.tentPaint());
    }
}
