/*
 * Collects pitch samples one at a time and reports progress to a listener after each one. Each
 * sample is added, and on every second call the sample with the lowest bspl() is dropped, so the
 * list grows by one for every two calls. Progress is the sample count out of 100 and never goes
 * down. Below 100 the listener gets the percent and the mean frequency; from 100 on it gets the
 * NoteSign derived from that mean. reset clears the samples and progress and pushes a zero report.
 */
package ru.sollenix.vocaberry.view.tutorial;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.sound.Pitch;

public class VoiceAnalyzer {

    /**
     * Sample count that counts as 100 percent; because percent() divides by 100.0, the percent
     * equals the sample count.
     */
    private static final double WHOLE_BAR_PITCH_COUNT = 100.0;

    private final VoiceAnalyzerListener listener;

    private List<Pitch> data;

    /**
     * Toggled on every putPitch, starting from true, so the first call leaves it false and the
     * second sets it back to true and triggers a removal.
     */
    private boolean fiftyFifty = true;
    private int lastPercent = 0;

    public VoiceAnalyzer(VoiceAnalyzerListener listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
    }

    public void putPitch(Pitch pitch) {
        data.add(pitch);

        // Trace from empty: call 1 gives size 1, call 2 adds then removes so size stays 1, and
        // calls 3 and 4 give size 2. The 100th sample is first kept on call 199.
        fiftyFifty = !fiftyFifty;

        if (fiftyFifty) {
            // delete one with minimum loudness
            removeSilentPitches(1L);
        }

        // From 100 on, each further call repeats finished with the current average.
        int percent = percent();

        if (percent < 100) {
            listener.currentProgress(new PercentAndAverageInHz(percent, average()));
        } else {
            listener.finished(NoteSign.fromFrequency(average()));
        }
    }

    /**
     * Sorts ascending by bspl() and skips the first batchCount entries. The result is a new list
     * in bspl() order, not insertion order, which is harmless because average() ignores order.
     */
    private void removeSilentPitches(Long batchCount) {
        data = Stream.ofNullable(data)
                .sorted((p1, p2) -> p1.bspl().compareTo(p2.bspl()))
                .skip(batchCount)
                .toList();
    }

    private int percent() {
        // The division is done in double. For example, 37 samples give 37 / 100.0 * 100 = 37, and
        // 100 samples give 100.
        int res = (int) (data.size() / WHOLE_BAR_PITCH_COUNT * 100);
        // not allow to decrease
        if (lastPercent < res) {
            lastPercent = res;
        }

        return lastPercent;
    }

    /**
     * Mean of hz() over all samples, each narrowed to float first. An empty list yields 0.
     */
    private float average() {
        return (float) Stream.ofNullable(data)
                .mapToDouble(p -> p.hz().floatValue())
                .average().orElse(0);
    }

    public void reset() {
        this.data.clear();
        lastPercent = 0;
        listener.currentProgress(new PercentAndAverageInHz(0, 0));
    }
}
