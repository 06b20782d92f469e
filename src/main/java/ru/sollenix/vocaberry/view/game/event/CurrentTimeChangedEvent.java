/*
 * Immutable event holding a new current time value and a flag telling whether a user touch caused
 * the change.
 */
package ru.sollenix.vocaberry.view.game.event;

public class CurrentTimeChangedEvent {
    private final int currentTime;
    private final boolean fromUserTouch;

    public CurrentTimeChangedEvent(int currentTime, boolean fromUserTouch) {
        this.currentTime = currentTime;
        this.fromUserTouch = fromUserTouch;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public boolean isFromUserTouch() {
        return fromUserTouch;
    }
}
