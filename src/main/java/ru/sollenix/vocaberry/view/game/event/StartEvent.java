/*
 * Immutable start event whose flag tells the receiver whether this is the first start.
 */
package ru.sollenix.vocaberry.view.game.event;

public class StartEvent {
    private final boolean firstStart;

    public StartEvent(boolean firstStart) {
        this.firstStart = firstStart;
    }

    public boolean isFirstStart() {
        return firstStart;
    }
}
