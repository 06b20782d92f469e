package ru.sollenix.vocaberry.sound;

import com.leff.midi.event.meta.Tempo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts MIDI ticks to milliseconds over the tempo map of a file. Before the first tempo event
 * the MIDI default of 120 bpm (500 000 µs per quarter note) holds; each tempo event applies from
 * its tick on. Example: resolution 480 at 120 bpm gives tick 480 = 500 ms.
 */
public class TickInMs {

    private static final long DEFAULT_MICROSECONDS_PER_QUARTER = 500000L;

    private final int resolution;
    /**
     * Start tick, start time in µs and µs per quarter note of each tempo segment, ordered by tick.
     */
    private final List<long[]> segments = new ArrayList<>();

    /**
     * The tempos may come from several tracks in any order; they are sorted by tick here. Ticks
     * past lengthInTicks are converted with the last tempo as well.
     */
    public TickInMs(int resolution, long lengthInTicks, List<Tempo> tempos) {
        this.resolution = resolution;
        List<Tempo> sorted = new ArrayList<>(tempos);
        Collections.sort(sorted);
        long tick = 0;
        long us = 0;
        long mpqn = DEFAULT_MICROSECONDS_PER_QUARTER;
        segments.add(new long[]{tick, us, mpqn});
        for (Tempo tempo : sorted) {
            us += microseconds(tempo.getTick() - tick, mpqn);
            tick = tempo.getTick();
            mpqn = tempo.getMpqn();
            segments.add(new long[]{tick, us, mpqn});
        }
    }

    private long microseconds(long ticks, long mpqn) {
        return ticks * mpqn / resolution;
    }

    /**
     * The same tick always gives the same value, so times of notes and texts at one tick match.
     */
    public long msByTick(long tick) {
        long[] segment = segments.get(0);
        for (long[] candidate : segments) {
            if (candidate[0] > tick) {
                break;
            }
            segment = candidate;
        }
        return (segment[1] + microseconds(tick - segment[0], segment[2])) / 1000;
    }
}
