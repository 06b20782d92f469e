/*
 * Scores one exercise attempt from its per-note results as whole percentages. Tone and tempo each
 * count the share of notes that passed. The overall score weights notes by the square root of
 * their duration.
 */
package ru.sollenix.vocaberry.domain.userdata;

import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.sound.VbNoteResult;

public class VbExcerciseAccuracy implements Serializable {
    private final List<VbNoteResult> vbNoteResults;

    public VbExcerciseAccuracy(List<VbNoteResult> vbNoteResults) {
        this.vbNoteResults = vbNoteResults;
    }

    public VbExcerciseAccuracy() {
        this.vbNoteResults = new ArrayList<>();
    }

    public Long tonePercent() {
        if (vbNoteResults.isEmpty()) {
            return 0L;
        }

        // The count is cast to float before dividing, so 3 passing notes out of 4 give 0.75 × 100
        // = 75 rather than 0.
        return (long) Math.round((float) Stream.ofNullable(vbNoteResults)
                .filter(it -> it.accuracy().tone())
                .count() / vbNoteResults.size() * 100);
    }

    public Long tempoPercent() {
        if (vbNoteResults.isEmpty()) {
            return 0L;
        }

        return (long) Math.round((float) Stream.ofNullable(vbNoteResults)
                .filter(it -> it.accuracy().tempo())
                .count() / vbNoteResults.size() * 100);
    }

    /**
     * Example: notes of 100 ms and 400 ms where only the longer one passes give 20 / (10 + 20) ≈
     * 66.7, rounded to 67. If every duration is 0, the ratio is NaN and Math.round returns 0.
     */
    public Long percent() {

        if (vbNoteResults.isEmpty()) {
            return 0L;
        }

        // each note is weighted by the square root of its duration
        double accuracyDurationSum = Stream.ofNullable(vbNoteResults)
                .filter(it -> it.accuracy().tempoAndTone())
                .map(it -> Math.sqrt(it.getNote().durationMs()))
                .reduce((acc, it) -> acc + it)
                .orElse(0d);

        double selectedDurationSum = Stream.ofNullable(vbNoteResults)
                .map(it -> Math.sqrt(it.getNote().durationMs()))
                .reduce((acc, it) -> acc + it)
                .orElse(0d);

        return Math.round(accuracyDurationSum / selectedDurationSum * 100);
    }
}
