/*
 * Collects per-frame timings reported by a drawing view. Once at least a second has passed,
 * newFrame turns the frame count into a rate, logs it and posts it, then starts a new period with
 * every counter zeroed.
 */
package ru.sollenix.vocaberry.view.game;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.vocaberry.view.game.drawable.VbDrawable;
import ru.sollenix.vocaberry.view.game.event.FpsEvent;

/**
 * Frame statistics of a drawing view: about once a second it posts the frames per second as a
 * sticky FpsEvent and logs where the drawing time went.
 */
public class Fps {

    private long periodStartMs = System.currentTimeMillis();
    private long frames;
    private long initDrawablesMs;
    private long drawMs;
    private long slowestDrawMs;
    private String slowestDrawable;

    public void addToInitDrawables(long ms) {
        initDrawablesMs += ms;
    }

    public void addToDrawSingle(long ms, VbDrawable drawable) {
        drawMs += ms;
        // The null check makes the first drawable of a period the slowest even when it took 0 ms.
        if (slowestDrawable == null || ms > slowestDrawMs) {
            slowestDrawMs = ms;
            slowestDrawable = drawable.getClass().getSimpleName();
        }
    }

    public void newFrame() {
        frames++;
        long now = System.currentTimeMillis();
        long periodMs = now - periodStartMs;
        if (periodMs < 1000) {
            return;
        }
        // Integer division over the real elapsed time: 61 frames in 1016 ms give 61000 / 1016 = 60
        // fps.
        long fps = frames * 1000 / periodMs;
        Log.d("FPS", "fps: " + fps + " init drawables: " + initDrawablesMs + " ms, draw: " + drawMs
                + " ms, slowest: " + slowestDrawable + " " + slowestDrawMs + " ms");
        EventBus.getDefault().postSticky(new FpsEvent(fps));
        periodStartMs = now;
        frames = 0;
        initDrawablesMs = 0;
        drawMs = 0;
        slowestDrawMs = 0;
        slowestDrawable = null;
    }
}
