/*
 * Custom view that draws whatever drawables its NoteTimelineAdapter builds. It redraws itself
 * about every 16 ms, so the picture follows the adapter's state without outside invalidate calls.
 */
package ru.sollenix.vocaberry.view.tutorial.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;

public class NoteLineIndicatorView extends View {

    private NoteTimelineAdapter noteTimelineAdapter;

    public NoteLineIndicatorView(final Context context) {
        super(context);
    }

    public NoteLineIndicatorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteLineIndicatorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(NoteTimelineAdapter noteTimelineAdapter) {
        this.noteTimelineAdapter = noteTimelineAdapter;
    }


    @Override
    protected void onDraw(final Canvas canvas) {
        // setAdapter must be called before the first draw, because this dereferences the adapter
        // without a null check.
        for (VbDrawable drawable : noteTimelineAdapter.drawables()) {
            drawable.onDraw(canvas);
        }
        // Each frame schedules the next one, which keeps a continuous redraw loop of about 60
        // frames per second.
        postInvalidateDelayed(16L);
    }
}
