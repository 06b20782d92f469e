// Replaces ChannelEvent of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry serves.
// Written from the app's callers: a channel voice message (status nibble + channel + one or two data bytes).
// Messages without a class of their own here (control change, pitch bend, pressure) are kept as plain
// ChannelEvents so that a file read and written again keeps them.
package com.leff.midi.event;

import java.io.IOException;
import java.io.OutputStream;

public class ChannelEvent extends MidiEvent {

    public static final int NOTE_OFF = 0x8;
    public static final int NOTE_ON = 0x9;
    public static final int NOTE_AFTERTOUCH = 0xA;
    public static final int CONTROLLER = 0xB;
    public static final int PROGRAM_CHANGE = 0xC;
    public static final int CHANNEL_AFTERTOUCH = 0xD;
    public static final int PITCH_BEND = 0xE;

    protected final int mType;
    protected int mChannel;
    protected int mValue1;
    protected int mValue2;

    public ChannelEvent(long tick, long delta, int type, int channel, int value1, int value2) {
        super(tick, delta);
        mType = type & 0x0F;
        mChannel = channel & 0x0F;
        mValue1 = value1 & 0xFF;
        mValue2 = value2 & 0xFF;
    }

    public int getType() {
        return mType;
    }

    public int getChannel() {
        return mChannel;
    }

    /** Number of data bytes after the status byte. */
    public static int dataLength(int type) {
        return type == PROGRAM_CHANGE || type == CHANNEL_AFTERTOUCH ? 1 : 2;
    }

    /** Builds the class matching the status nibble. */
    public static ChannelEvent create(long tick, long delta, int type, int channel, int value1, int value2) {
        switch (type) {
            case NOTE_ON:
                return new NoteOn(tick, delta, channel, value1, value2);
            case NOTE_OFF:
                return new NoteOff(tick, delta, channel, value1, value2);
            case PROGRAM_CHANGE:
                return new ProgramChange(tick, delta, channel, value1);
            default:
                return new ChannelEvent(tick, delta, type, channel, value1, value2);
        }
    }

    @Override
    protected int orderAtTick() {
        return 1;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write((mType << 4) | mChannel);
        out.write(mValue1 & 0x7F);
        if (dataLength(mType) == 2) {
            out.write(mValue2 & 0x7F);
        }
    }
}
