/*
 * Immutable, serializable holder for the sample rate, audio buffer size and buffer overlap that
 * AudioSettings builds next to the pitch processor settings; values are kept exactly as passed,
 * with no range checks.
 */
package ru.sollenix.vocaberry.sound;

import java.io.Serializable;

public class AudioDispatcherSettings implements Serializable {
    private final int sampleRate;
    private final int audioBufferSize;
    private final int bufferOverlap;

    public AudioDispatcherSettings(int sampleRate, int audioBufferSize, int bufferOverlap) {
        this.sampleRate = sampleRate;
        this.audioBufferSize = audioBufferSize;
        this.bufferOverlap = bufferOverlap;
    }

    public int sampleRate() {
        return sampleRate;
    }

    public int audioBufferSize() {
        return audioBufferSize;
    }

    public int bufferOverlap() {
        return bufferOverlap;
    }

    @Override
    public String toString() {
        // Short keys keep log lines compact, e.g. "sr=44100 abs=2048 bo=0".
        return "sr=" + sampleRate + " abs=" + audioBufferSize + " bo=" + bufferOverlap;
    }
}
