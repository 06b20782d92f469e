/*
 * Immutable breath marker with a start time and a length in ms, tied to the note nearest to it and
 * exposed as a time span for screen visibility checks.
 */
package ru.sollenix.vocaberry.sound;

import ru.sollenix.vocaberry.domain.userdata.VbNote;

public class VbBreathIndicator {

    private final Long startMs;
    private final Long durationMs;
    private final VbNote nearestNote;

    public VbBreathIndicator(Long startMs, Long durationMs, VbNote nearestNote) {
        this.startMs = startMs;
        this.durationMs = durationMs;
        this.nearestNote = nearestNote;
    }

    public Long startMs() {
        return startMs;
    }

    /**
     * Start plus duration, with both values unboxed, so a null field throws NullPointerException.
     * E.g. start 1000 and duration 250 give 1250.
     */
    public Long endMsInclusive() {
        return startMs + durationMs;
    }

    public VbNote getNearestNote() {
        return nearestNote;
    }
}
