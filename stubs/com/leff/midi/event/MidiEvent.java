// Replaces MidiEvent of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry serves.
// Written from the app's callers: an event at an absolute tick with its delta from the previous event of its
// track, kept in a MidiTrack's TreeSet.
package com.leff.midi.event;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

public abstract class MidiEvent implements Comparable<MidiEvent> {

    private static final AtomicLong SERIAL = new AtomicLong();

    protected long mTick;
    protected long mDelta;
    /** Creation order: keeps distinct events at one tick apart in a TreeSet, in the order they were made. */
    private final long mSerial = SERIAL.incrementAndGet();

    protected MidiEvent(long tick, long delta) {
        mTick = tick;
        mDelta = delta;
    }

    public long getTick() {
        return mTick;
    }

    public long getDelta() {
        return mDelta;
    }

    public void setDelta(long delta) {
        mDelta = delta;
    }

    /**
     * Order at one tick: meta and sysex events, other channel events, note ends (NoteOff or NoteOn with
     * velocity 0), then note starts; so a note ending where the next one starts is closed first.
     */
    protected abstract int orderAtTick();

    /** Writes status and data bytes (no delta). */
    public abstract void writeTo(OutputStream out) throws IOException;

    @Override
    public int compareTo(MidiEvent other) {
        if (mTick != other.mTick) {
            return mTick < other.mTick ? -1 : 1;
        }
        int order = Integer.compare(orderAtTick(), other.orderAtTick());
        if (order != 0) {
            return order;
        }
        return Long.compare(mSerial, other.mSerial);
    }

    @Override
    public String toString() {
        return mTick + " (" + mDelta + "): " + getClass().getSimpleName();
    }
}
