/*
 * Wraps one detected Pitch so it can travel over the event bus, exposing its frequency in hertz
 * and its timestamp in milliseconds.
 */
package ru.sollenix.vocaberry.view.voicerange;

import ru.sollenix.vocaberry.sound.Pitch;

public class DispatcherNoteEvent {
    private final Pitch pitch;

    public DispatcherNoteEvent(Pitch pitch) {
        this.pitch = pitch;
    }

    public float getVbNoteHz(){
        return pitch.hz();
    }

    public Pitch getPitch() {
        return pitch;
    }

    public long getCurrentTimeMs(){
        return pitch.ms();
    }
}
