// Replaces SystemExclusiveEvent of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven
// registry serves. The app never reads sysex data; it is kept so that a file read and written again keeps it.
package com.leff.midi.event;

import com.leff.midi.util.MidiUtil;

import java.io.IOException;
import java.io.OutputStream;

public class SystemExclusiveEvent extends MidiEvent {

    private final int mStatus;
    private final byte[] mData;

    /** status is 0xF0 or 0xF7; data is what follows the length. */
    public SystemExclusiveEvent(long tick, long delta, int status, byte[] data) {
        super(tick, delta);
        mStatus = status;
        mData = data;
    }

    @Override
    protected int orderAtTick() {
        return 0;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(mStatus);
        MidiUtil.writeVariableLength(out, mData.length);
        out.write(mData);
    }
}
