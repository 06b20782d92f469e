/*
 * Value pair holding a detected voice frequency in hertz and a time in milliseconds, both fixed at
 * construction.
 */
package ru.sollenix.vocaberry.view.voicerange.drawable;

public class VoiceInMs {
    private final float voiceFreqHz;
    private final long timeMs;

    public VoiceInMs(float voiceFreqHz, long timeMs) {
        this.voiceFreqHz = voiceFreqHz;
        this.timeMs = timeMs;
    }

    public float getVoiceFreqHz() {
        return voiceFreqHz;
    }

    public long getTimeMs() {
        return timeMs;
    }
}
