// Replaces ProgramChange of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry
// serves. Written from the app's callers (drum-track detection reads the program number).
package com.leff.midi.event;

public class ProgramChange extends ChannelEvent {

    public ProgramChange(long tick, long delta, int channel, int program) {
        super(tick, delta, PROGRAM_CHANGE, channel, program, 0);
    }

    public int getProgramNumber() {
        return mValue1;
    }
}
