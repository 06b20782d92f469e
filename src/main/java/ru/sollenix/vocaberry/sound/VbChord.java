/*
 * Chord symbol placed on a millisecond timeline by its start and duration. A copy can take a new
 * duration, and a played flag can be raised.
 */
package ru.sollenix.vocaberry.sound;

import ru.sollenix.vocaberry.domain.userdata.NumberInterval;

public class VbChord {

    private final VbChordSign sign;
    private final Long durationMs;
    private final Long startMs;
    private Boolean isPlayed;

    public VbChord(VbChordSign sign, Long durationMs, Long startMs) {
        this.sign = sign;
        this.durationMs = durationMs;
        this.startMs = startMs;
        this.isPlayed = false;
    }

    public VbChordSign sign() {
        return sign;
    }

    public Long durationMs() {
        return durationMs;
    }

    public Long startMs() {
        return startMs;
    }

    /**
     * Named in ticks but computed from the millisecond fields. E.g. start 2000 plus duration 500
     * gives 2500.
     */
    public Long endTickInclusive() {
        return startMs + durationMs;
    }

    /**
     * Builds a new interval from start to start plus duration and leaves the bounds test to
     * NumberInterval, so whether the end points count is decided there.
     */
    public boolean containTick(Long tick) {
        return new NumberInterval<>(startMs, startMs + durationMs)
            .contains(tick);
    }

    public void setPlayed() {
        isPlayed = true;
    }

    /**
     * Returns a new chord with the same sign and start. The copy's played flag starts false again.
     */
    public VbChord withDuration(long newDuration) {
        return new VbChord(sign, newDuration, startMs);
    }
}
