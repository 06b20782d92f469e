/*
 * Immutable event value that tells whether a headset is now plugged or unplugged.
 */
package ru.sollenix.vocaberry.utils;

public class HeadSetStateEvent {

    private final State state;

    public HeadSetStateEvent(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public enum State {
        PLUGGED, UNPLUGGED;
    }

}
