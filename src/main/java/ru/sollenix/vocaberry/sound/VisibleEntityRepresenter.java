/*
 * Runs a frame loop on an Android Handler. start() posts a runnable that hands the current tick to
 * the listener and then reposts itself, aiming at C.GAME.FRAMES_PER_SECOND. pause() and reset()
 * both remove the pending runnable, and runOnce() draws one frame without scheduling more.
 */
package ru.sollenix.vocaberry.sound;

import android.os.Handler;

import ru.sollenix.vocaberry.domain.C;

class VisibleEntityRepresenter {

    private final CurrentTick currentTick;
    private final RepresenterListener representerListener;

    /**
     * A Handler built without a Looper binds to the thread that creates this object, so that
     * thread needs a Looper, and frames run on it.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            long timeBefore = System.currentTimeMillis();

            representerListener.show(currentTick);
            long execution = System.currentTimeMillis() - timeBefore;
            // Integer division truncates. E.g. at 25 fps the delay is 40 ms, and a frame that took
            // 12 ms is followed by a 28 ms wait.
            long delay = 1000L / C.GAME.FRAMES_PER_SECOND;
            long deltaDelay = delay - execution;

            // subtract the frame's own run time so frames keep a steady rate
            handler.postDelayed(runnable, deltaDelay < 0 ? 0 : deltaDelay);
        }
    };

    VisibleEntityRepresenter(CurrentTick currentTick, RepresenterListener representerListener) {
        this.currentTick = currentTick;
        this.representerListener = representerListener;
    }

    public void start() {
        // Each call posts the runnable once more; removeCallbacks in pause() or reset() clears
        // every pending copy.
        handler.post(runnable);
    }

    public void pause() {
        handler.removeCallbacks(runnable);
    }

    public void runOnce(){
        representerListener.show(currentTick);
    }

    public void reset() {
        handler.removeCallbacks(runnable);
    }
}
