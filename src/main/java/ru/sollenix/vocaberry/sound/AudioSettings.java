/*
 * Bundles the pitch-detection settings, the dispatcher settings and a microphone dB level into one
 * serializable object, built either from stored setting values or from defaults for a given buffer
 * size and sample rate. Both factories pass the same sample rate and buffer size to the two nested
 * settings objects. As a result, bufferSizeDelayMs, which reads only the pitch side, also matches
 * the dispatcher side. Only the dB level can change after construction.
 */
package ru.sollenix.vocaberry.sound;

import be.tarsos.dsp.pitch.PitchProcessor;

import java.io.Serializable;

import ru.sollenix.vocaberry.domain.C;

public class AudioSettings implements Serializable {

    private final PitchProcessorSettings pitchProcessorSettings;
    private final AudioDispatcherSettings audioDispatcherSettings;
    /**
     * The only mutable field; setDbLevel replaces it while the nested settings stay fixed.
     */
    private Double dbLevel;

    public AudioSettings(Double dbLevel, PitchProcessorSettings pitchProcessorSettings,
                         AudioDispatcherSettings audioDispatcherSettings){
        this.pitchProcessorSettings = pitchProcessorSettings;
        this.audioDispatcherSettings = audioDispatcherSettings;
        this.dbLevel = dbLevel;
    }

    public PitchProcessorSettings getPitchProcessorSettings() {
        return pitchProcessorSettings;
    }

    public AudioDispatcherSettings getAudioDispatcherSettings() {
        return audioDispatcherSettings;
    }

    @Override
    public String toString() {
        return "settings pp " +pitchProcessorSettings + " ad " + audioDispatcherSettings;
    }

    public double dbLevel() {
        return this.dbLevel;
    }

    public void setDbLevel(double dbLevel) {
        this.dbLevel = dbLevel;
    }

    /**
     * An algorithm name that matches no enum constant falls back to FFT_YIN instead of failing, so
     * the settings are still usable.
     */
    public static AudioSettings fromSettings(String pitchAlg, Double dbLevel,
                                                    Integer sampleRate, Integer audioBufferSize,
                                                    Integer bufferOverlap) {
        return new AudioSettings(
                dbLevel,
                new PitchProcessorSettings(
                        getPitchAlg(pitchAlg),
                        sampleRate,
                        audioBufferSize
                ),
                new AudioDispatcherSettings(
                        sampleRate,
                        audioBufferSize,
                        bufferOverlap
                )
        );
    }

    /**
     * valueOf needs the exact constant name, so a lower-case "fft_yin" also lands in the catch and
     * returns FFT_YIN.
     */
    private static PitchProcessor.PitchEstimationAlgorithm getPitchAlg(String pitchAlg) {
        try {
            return PitchProcessor.PitchEstimationAlgorithm.valueOf(pitchAlg);
        } catch (IllegalArgumentException e) {
            return PitchProcessor.PitchEstimationAlgorithm.FFT_YIN;
        }
    }

    /**
     * The float sample rate is truncated for the dispatcher, e.g. 44100.0f becomes 44100, and the
     * buffer overlap is fixed at 0.
     */
    public static AudioSettings defaultSettingsFromBufferSizeAndSampleRate(int audioBufferSize,
                                                                           float sampleRate) {
        return new AudioSettings(
                (double) C.SHARED_SETTINGS.GAME_MIC_SENSITIVITY_DEFAULT,
                new PitchProcessorSettings(
                        PitchProcessor.PitchEstimationAlgorithm.FFT_YIN,
                        sampleRate,
                        audioBufferSize
                ),
                new AudioDispatcherSettings(
                        (int) sampleRate,
                        audioBufferSize,
                        0
                )
        );
    }

    /**
     * Length of one buffer in milliseconds, truncated: 1000 / 44100 × 2048 ≈ 46.4, so 46 ms.
     */
    public int bufferSizeDelayMs() {
        return (int) ((1000f / pitchProcessorSettings.sampleRate()) * pitchProcessorSettings.audioBufferSize());
    }
}
