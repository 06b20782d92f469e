/*
 * Immutable event that carries a new microphone sensitivity as a float, passed on unchanged with
 * no range check.
 */
package ru.sollenix.vocaberry.view.eventbus;

public class MicrophoneSensitivityChangedEvent {

    private final float microphoneSensitivity;

    public MicrophoneSensitivityChangedEvent(float microphoneSensitivity){
        this.microphoneSensitivity = microphoneSensitivity;
    }

    public float getMicrophoneSensitivity(){
        return microphoneSensitivity;
    }
}
