/*
 * Builds a density profile of notes: the duration is cut into partCount equal intervals, the notes
 * lying wholly inside each are counted, and each count is scaled to a percentage of the largest.
 */
package ru.sollenix.vocaberry.sound;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;

class EqualizerProgress {

    private final List<VbNote> vbNotes;
    private final Integer partCount;
    private final Long durationMs;

    public EqualizerProgress(List<VbNote> vbNotes, Integer partCount, Long durationMs) {
        this.vbNotes = vbNotes;
        this.partCount = partCount;
        this.durationMs = durationMs;
    }

    public List<Integer> percentageList() {
        List<Integer> counts = new ArrayList<>();

        Integer maxCount = 0;
        // Integer division, so the last few milliseconds fall in no interval: 1000 ms in 3 parts
        // gives 333 ms each, covering 0 to 999.
        Long interval = durationMs / partCount;
        for (int i = 0; i < partCount; i++) {

            Integer count = getCountInInterval(i * interval, (i + 1) * interval);
            counts.add(count);
            if (count > maxCount) {
                maxCount = count;
            }
        }
        final Integer maxCountFinal = maxCount;
        // Counts 2, 4, 1 become 50, 100, 25; if every count is 0, then 0/0 is NaN, which casts to
        // 0.
        return Stream.ofNullable(counts)
                     .map(count -> ((int) (count.doubleValue() / maxCountFinal.doubleValue() * 100.0)))
                     .toList();
    }

    /**
     * A note that crosses an interval boundary fails one of the two tests and is counted in
     * neither interval.
     */
    private Integer getCountInInterval(long startMs, long endMs) {
        return (int) Stream.ofNullable(vbNotes)
                           .filter(value -> value.startMs() >= startMs)
                           .filter(value -> value.endMsInclusive() < endMs)
                           .count();
    }
}
