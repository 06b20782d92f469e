package ru.sollenix.vocaberry.view.game;

/**
 * Gestures on the note lane of GameView.
 */
public interface OnViewScrollListener {
    /**
     * A horizontal drag, converted to milliseconds of the song: positive moves forward in time
     * (dragging left), negative moves back (dragging right).
     */
    void onScroll(int rewindMs);

    void onFling();

    void onSingleTap();
}
