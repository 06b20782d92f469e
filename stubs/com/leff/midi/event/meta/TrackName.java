// Replaces meta.TrackName of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry
// serves. Written from the app's callers: the track name meta event (type 0x03); the app finds its "main",
// "words", "chords", "breath" tracks by it.
package com.leff.midi.event.meta;

public class TrackName extends MetaEvent {

    private String mName;

    public TrackName(long tick, long delta, String name) {
        super(tick, delta, TRACK_NAME, null);
        mName = name;
    }

    public String getTrackName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    protected byte[] data() {
        return mName.getBytes(TEXT_CHARSET);
    }

    @Override
    public String toString() {
        return super.toString() + " " + mName;
    }
}
