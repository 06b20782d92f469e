/*
 * Playback lifecycle states, passed to EngineStateChangeListener.onStateChanged.
 */
package ru.sollenix.vocaberry.sound;

public enum EngineState {
    PLAYING,
    PAUSED,
    STOPPED,
    INITIALIZED,
    FINISHED,
}
