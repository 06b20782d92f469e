// Replaces MidiTrack of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry serves.
// Written from the app's callers: one MTrk chunk as a live TreeSet of events ordered by tick; reads the
// chunk body (running status, meta and sysex events) and writes it back with delta times and end of track.
package com.leff.midi;

import com.leff.midi.event.ChannelEvent;
import com.leff.midi.event.MidiEvent;
import com.leff.midi.event.SystemExclusiveEvent;
import com.leff.midi.event.meta.MetaEvent;
import com.leff.midi.util.MidiUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.TreeSet;

public class MidiTrack {

    static final byte[] IDENTIFIER = {'M', 'T', 'r', 'k'};

    private final TreeSet<MidiEvent> mEvents = new TreeSet<>();
    private long mEndOfTrackDelta;

    public MidiTrack() {
    }

    /** Parses the body of an MTrk chunk. */
    MidiTrack(byte[] data) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        long tick = 0;
        int runningStatus = 0;
        while (in.available() > 0) {
            long delta = MidiUtil.readVariableLength(in);
            tick += delta;
            int status = in.read();
            int firstData = -1;
            if (status < 0x80) {
                if (runningStatus == 0) {
                    throw new IOException("Data byte without running status at tick " + tick);
                }
                firstData = status;
                status = runningStatus;
            }
            if (status == 0xFF) {
                int type = in.read();
                byte[] body = MidiUtil.readFully(in, (int) MidiUtil.readVariableLength(in));
                MetaEvent event = MetaEvent.create(tick, delta, type, body);
                if (event == null) {
                    mEndOfTrackDelta = delta;
                    break;
                }
                insertEvent(event);
                runningStatus = 0;
            } else if (status == 0xF0 || status == 0xF7) {
                byte[] body = MidiUtil.readFully(in, (int) MidiUtil.readVariableLength(in));
                insertEvent(new SystemExclusiveEvent(tick, delta, status, body));
                runningStatus = 0;
            } else if (status >= 0xF1) {
                throw new IOException("System message 0x" + Integer.toHexString(status) + " in a MIDI file");
            } else {
                int type = status >> 4;
                int value1 = firstData >= 0 ? firstData : in.read();
                int value2 = ChannelEvent.dataLength(type) == 2 ? in.read() : 0;
                if (value1 < 0 || value2 < 0) {
                    throw new IOException("Unexpected end of track data");
                }
                insertEvent(ChannelEvent.create(tick, delta, type, status & 0x0F, value1, value2));
                runningStatus = status;
            }
        }
    }

    public TreeSet<MidiEvent> getEvents() {
        return mEvents;
    }

    public int getEventCount() {
        return mEvents.size();
    }

    /** Tick of the last event plus the delta of the end of track. */
    public long getLengthInTicks() {
        if (mEvents.isEmpty()) {
            return mEndOfTrackDelta;
        }
        return mEvents.last().getTick() + mEndOfTrackDelta;
    }

    public void setEndOfTrackDelta(long delta) {
        mEndOfTrackDelta = delta;
    }

    /** Adds the event at its tick and keeps the deltas of it and its follower consistent. */
    public void insertEvent(MidiEvent event) {
        if (!mEvents.add(event)) {
            return;
        }
        MidiEvent previous = mEvents.lower(event);
        event.setDelta(event.getTick() - (previous == null ? 0 : previous.getTick()));
        MidiEvent next = mEvents.higher(event);
        if (next != null) {
            next.setDelta(next.getTick() - event.getTick());
        }
    }

    public boolean removeEvent(MidiEvent event) {
        MidiEvent previous = mEvents.lower(event);
        MidiEvent next = mEvents.higher(event);
        if (!mEvents.remove(event)) {
            return false;
        }
        if (next != null) {
            next.setDelta(next.getTick() - (previous == null ? 0 : previous.getTick()));
        }
        return true;
    }

    /** Writes the whole MTrk chunk; deltas come from the ticks, then the end of track meta event. */
    public void writeToFile(OutputStream out) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        long lastTick = 0;
        for (MidiEvent event : mEvents) {
            MidiUtil.writeVariableLength(body, event.getTick() - lastTick);
            event.writeTo(body);
            lastTick = event.getTick();
        }
        MidiUtil.writeVariableLength(body, mEndOfTrackDelta);
        body.write(new byte[]{(byte) 0xFF, (byte) MetaEvent.END_OF_TRACK, 0});

        out.write(IDENTIFIER);
        out.write(MidiUtil.intToBytes(body.size(), 4));
        body.writeTo(out);
    }
}
