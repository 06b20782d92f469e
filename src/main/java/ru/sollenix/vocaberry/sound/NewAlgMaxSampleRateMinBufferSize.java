/*
 * Builds PitchProcessorSettings from a sample rate and the smallest workable buffer for the lowest
 * note to detect. The lowest note is C_1 for one specific package name and C_2 otherwise. Below
 * SDK 17 it compares 48000 and every rate in firstSampleRates by latencyBenchmark and keeps the
 * best. Otherwise it uses the system sample rate passed to the constructor.
 */
package ru.sollenix.vocaberry.sound;

import android.os.Build;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.domain.music.NoteSign;

public class NewAlgMaxSampleRateMinBufferSize {


    private final static int MAX_BUFFER_SIZE = 4096;
    private final static int MAX_SAMPLE_RATE = 48000;


    private final Integer systemSampleRate;
    private final NoteSign lowestNote;

    private final int[] firstSampleRates = new int[]{
            44100, 44056, 37800, 32000, 22050, 16000, 11025,
            8000,
            4800
    };

    public NewAlgMaxSampleRateMinBufferSize(Integer sampleRate) {
        this.systemSampleRate = sampleRate;
        // A lower lowest note means longer periods, and so larger minimum buffers from
        // MinBufferSize.
        if (LibApp.context().getPackageName().equals("ru.sollenix.vocalrangeapp")) {
            this.lowestNote = NoteSign.C_1;
        } else {
            this.lowestNote = NoteSign.C_2;
        }
    }


    public PitchProcessorSettings audioSettings() {
        // Only on these older SDK levels are candidate rates benchmarked; newer ones trust the
        // supplied system rate.
        if (Build.VERSION.SDK_INT < 17) {
            PitchProcessorSettings maxSampleRate = new PitchProcessorSettings(
                    (float) MAX_SAMPLE_RATE,
                    new MinBufferSize(MAX_BUFFER_SIZE, MAX_SAMPLE_RATE).minBufferSizeMaxValue(lowestNote)
            );
            // Pick the sample rate with the highest latency benchmark
            for (int sampleRate : firstSampleRates) {
                PitchProcessorSettings currentSampleRate =  new PitchProcessorSettings(
                        sampleRate,
                        new MinBufferSize(MAX_BUFFER_SIZE, sampleRate).minBufferSizeMaxValue(lowestNote)
                );
                // The strict comparison keeps the earlier candidate on ties, starting from 48000.
                // A rate with no working buffer carries Integer.MAX_VALUE into its benchmark.
                if (maxSampleRate.latencyBenchmark() < currentSampleRate.latencyBenchmark()) {
                    maxSampleRate = currentSampleRate;
                }
            }
            return maxSampleRate;
        } else {
            // No fallback applies here: if no buffer fits the system rate, the settings carry
            // Integer.MAX_VALUE as the buffer size.
            return new PitchProcessorSettings(
                    systemSampleRate,
                    new MinBufferSize(MAX_BUFFER_SIZE, systemSampleRate).minBufferSizeMaxValue(lowestNote)
            );
        }
    }
}
