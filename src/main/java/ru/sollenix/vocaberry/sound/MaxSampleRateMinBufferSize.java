/*
 * Picks a sample rate and buffer size (in samples) for microphone pitch detection and wraps them
 * in AudioSettings. audioSettings tries the system sample rate first, then every rate in
 * firstSampleRates, then every rate in secondSampleRates. For each rate it scans buffer sizes
 * upward from minBufferSize and takes the first one that both covers AudioRecord's reported
 * minimum and passes PropperSoundSettingsHardCheck. The chosen pair feeds both the FFT_YIN pitch
 * processor and the dispatcher, with zero overlap and the default mic sensitivity.
 */
package ru.sollenix.vocaberry.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import be.tarsos.dsp.pitch.PitchProcessor;

import ru.sollenix.vocaberry.domain.C;

public class MaxSampleRateMinBufferSize {

    private final int systemSampleRate;
    private final int systemBufferSize;

    private final int minBufferSize;

    /**
     * Fallback rates tried in this order, highest first, so the first rate that works is the
     * highest in the list.
     */
    private final int[] firstSampleRates = new int[]{
            48000, 44100, 44056, 37800, 32000, 22050, 16000, 11025
    };
    /**
     * Last-resort rates, consulted only when no rate in firstSampleRates yields a working buffer.
     */
    private final int[] secondSampleRates = new int[]{
            8000,
            4800
    };

    public MaxSampleRateMinBufferSize(int minBufferSize, int sampleRate, int systemBufferSize) {
        this.minBufferSize = minBufferSize;
        this.systemSampleRate = sampleRate;
        this.systemBufferSize = systemBufferSize;
    }


    /**
     * The first search that finds a working pair wins, so a system rate that works is always
     * preferred over a higher listed rate.
     */
    public AudioSettings audioSettings() {
        Log.d("SOUND", "audioSettings");
        AudioSettings fromSystemAudioSettings = getSystemAudioSettings();
        if (fromSystemAudioSettings != null) {
            return fromSystemAudioSettings;
        }

        AudioSettings fromFirstSampleRates = getAudioSettingsHighestSampleRate(firstSampleRates);
        if (fromFirstSampleRates != null) {
            return fromFirstSampleRates;
        }

        AudioSettings fromSecondSampleRates = getAudioSettingsHighestSampleRate(secondSampleRates);
        if (fromSecondSampleRates != null) {
            return fromSecondSampleRates;
        }

        // Reached only when no tried rate has any working buffer below 3096 samples.
        throw new IllegalStateException("There is no proper audio settings on this device");
    }

    /**
     * Returns null when no buffer size in the scanned range works for the system rate, which lets
     * audioSettings fall through to the listed rates.
     */
    private AudioSettings getSystemAudioSettings() {
        // Buffer sizes step by 32 from minBufferSize and must stay below 3096, so the largest
        // tried value depends on where minBufferSize starts.
        for (int bufferSize = minBufferSize; bufferSize < 3096; bufferSize += 32) {
            // AudioRecord reports its minimum in bytes; with 16-bit mono each sample is 2 bytes,
            // so halving gives samples. For example, a 3840-byte minimum is 1920 samples, and
            // starting from 1024 the scan first passes at 1952 (1024 + 29 × 32), provided the hard
            // check also succeeds.
            if ((AudioRecord.getMinBufferSize(systemSampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) / 2 <= bufferSize)
                    && new PropperSoundSettingsHardCheck(systemSampleRate, bufferSize).check()) {
                return new AudioSettings(
                        (double) C.SHARED_SETTINGS.GAME_MIC_SENSITIVITY_DEFAULT,
                        new PitchProcessorSettings(
                                PitchProcessor.PitchEstimationAlgorithm.FFT_YIN,
                                systemSampleRate,
                                bufferSize
                        ),
                        new AudioDispatcherSettings(
                                systemSampleRate,
                                bufferSize,
                                0
                        )
                );
            }
        }
        return null;
    }


    private Integer maxSampleRate(final int bufferSize, final int[] sampleRates) {
        for (int sampleRate : sampleRates) {
            if ((AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) / 2 <= bufferSize)
                    && new PropperSoundSettingsHardCheck(sampleRate, bufferSize).check()) {
                return sampleRate;
            }
        }
        return null;
    }


    private AudioSettings getAudioSettingsLowestBufferSize(int[] sampleRates) {
        for (int bufferSize = minBufferSize; bufferSize < 4096; bufferSize += 32) {
            Integer sampleRate = maxSampleRate(bufferSize, sampleRates);
            if (sampleRate != null) {
                Log.d("SOUND", "sampleRate: " + sampleRate);
                Log.d("SOUND", "bufferSize: " + bufferSize);
                return new AudioSettings(
                        (double) C.SHARED_SETTINGS.GAME_MIC_SENSITIVITY_DEFAULT,
                        new PitchProcessorSettings(
                                PitchProcessor.PitchEstimationAlgorithm.FFT_YIN,
                                sampleRate,
                                bufferSize
                        ),
                        new AudioDispatcherSettings(
                                sampleRate,
                                bufferSize,
                                0
                        )
                );
            }
        }

        return null;
    }


    /**
     * Rate order takes priority over buffer size: a higher rate with a large buffer is returned
     * before a lower rate with a small one.
     */
    private AudioSettings getAudioSettingsHighestSampleRate(int[] sampleRates) {
        for (int sampleRate : sampleRates) {
            // Uses the same stepping and 3096 limit as the system-rate scan, so the two searches
            // accept the same buffer sizes.
            for (int bufferSize = minBufferSize; bufferSize < 3096; bufferSize += 32) {
                if ((AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) / 2 <= bufferSize)
                        && new PropperSoundSettingsHardCheck(sampleRate, bufferSize).check()) {
                    return new AudioSettings(
                            (double) C.SHARED_SETTINGS.GAME_MIC_SENSITIVITY_DEFAULT,
                            new PitchProcessorSettings(
                                    PitchProcessor.PitchEstimationAlgorithm.FFT_YIN,
                                    sampleRate,
                                    bufferSize
                            ),
                            new AudioDispatcherSettings(
                                    sampleRate,
                                    bufferSize,
                                    0
                            )
                    );
                }
            }
        }
        return null;
    }


}
