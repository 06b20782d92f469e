/*
 * Custom view that renders the vocal range editor and passes touches on to the range markers. It
 * keeps one VbVocalRange and gives that same instance to the dynamic content at construction.
 * setVoiceRange therefore copies the notes into it rather than replacing the field, so the markers
 * keep seeing the current values. Each onDraw merges the static and dynamic drawables into a
 * priority queue, draws them in queue order while recording timings in Fps, and schedules the next
 * frame.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.PriorityQueue;
import java.util.Queue;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.view.game.Fps;
import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

public class VoiceRangeView extends View {
    /**
     * The range starts at C_3..C_4 until setVoiceRange is called or the user drags a marker.
     */
    private VbVocalRange voiceRange = new VbVocalRange(NoteSign.C_3, NoteSign.C_4);

    private final VoiceRangeStaticContent staticContent;
    private final VoiceRangeDynamicContent dynamicContent;

    private final Fps fps;

    public VoiceRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        staticContent = new VoiceRangeStaticContent(context);
        dynamicContent = new VoiceRangeDynamicContent(context, staticContent.noteGrid(), voiceRange);

        fps = new Fps();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long start = System.currentTimeMillis();
        Queue<VbDrawable> drawables = drawables();
        long end = System.currentTimeMillis();
        fps.addToInitDrawables(end - start);
        while (!drawables.isEmpty()) {
            start = System.currentTimeMillis();
            VbDrawable drawable = drawables.poll();
            drawable.onDraw(canvas);
            end = System.currentTimeMillis();
            fps.addToDrawSingle(end - start, drawable);
        }

        // 1000 / 60 uses integer division, which gives 16 ms. Because each draw schedules the next
        // one, the view keeps redrawing at about 60 frames per second without any further
        // invalidate calls.
        postInvalidateDelayed(1000 / 60);

        fps.newFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view redraws at once, without waiting for the next frame, only when the markers took
        // the event.
        if (dynamicContent.handlers().onTouchEvent(event)) {
            invalidate();
            return true;
        } else {
            return false;
        }
    }

    private Queue<VbDrawable> drawables() {
        // The queue is rebuilt each frame without a comparator, so the draw order comes from
        // VbDrawable's own compareTo.
        Queue<VbDrawable> result = new PriorityQueue<>();

        result.addAll(dynamicContent.drawables());
        result.addAll(staticContent.drawables());

        return result;
    }

    public void setVoiceRange(VbVocalRange voiceRange) {
        this.voiceRange.setLowNote(voiceRange.getLowNote());
        this.voiceRange.setHighNote(voiceRange.getHighNote());
        this.invalidate();
    }

    public VbVocalRange getVoiceRange() {
        // Returns the live instance, so a caller that changes it also changes what is drawn and
        // what the markers enforce.
        return voiceRange;
    }

    public void addVoice(VoiceInMs voiceInMs) {
        dynamicContent.getVoiceIndicator().addVoice(voiceInMs);
    }
}
