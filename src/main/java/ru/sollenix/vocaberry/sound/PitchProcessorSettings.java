/*
 * Immutable, serializable holder of the pitch estimation algorithm, sample rate and buffer size
 * used to build a TarsosDSP PitchProcessor; the two-argument constructor defaults the algorithm to
 * FFT_YIN.
 */
package ru.sollenix.vocaberry.sound;

import be.tarsos.dsp.pitch.PitchProcessor;

import java.io.Serializable;

public class PitchProcessorSettings implements Serializable {

    private final PitchProcessor.PitchEstimationAlgorithm pitchEstimationAlgorithm;
    private final float sampleRate;
    private final int audioBufferSize;

    public PitchProcessorSettings(PitchProcessor.PitchEstimationAlgorithm pitchEstimationAlgorithm,
                                  float sampleRate, int audioBufferSize) {
        this.pitchEstimationAlgorithm = pitchEstimationAlgorithm;
        this.sampleRate = sampleRate;
        this.audioBufferSize = audioBufferSize;
    }


    public PitchProcessorSettings(float sampleRate, int audioBufferSize) {
        this(PitchProcessor.PitchEstimationAlgorithm.FFT_YIN, sampleRate, audioBufferSize);
    }

    /**
     * Buffers per second rather than a time: for example, 44100 / 1024 gives about 43.07. A zero
     * buffer size yields Infinity, because this is float division.
     */
    public float latencyBenchmark() {
        return sampleRate / audioBufferSize;
    }

    public PitchProcessor.PitchEstimationAlgorithm pitchEstimationAlgorithm() {
        return pitchEstimationAlgorithm;
    }

    public float sampleRate() {
        return sampleRate;
    }

    public int audioBufferSize() {
        return audioBufferSize;
    }

    @Override
    public String toString() {
        return "pea=" + pitchEstimationAlgorithm.name() +
                " sr=" + sampleRate +
                " abs=" + audioBufferSize;
    }

    /**
     * Same text as the pea part of toString; SoundSettingsStorage stores it and maps it back with
     * valueOf.
     */
    public String pitchEstimationAlgorithmName() {
        return pitchEstimationAlgorithm.name();
    }
}
