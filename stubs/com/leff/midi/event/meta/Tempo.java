// Replaces meta.Tempo of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry serves.
// Written from the app's callers: the set-tempo meta event (type 0x51), microseconds per quarter note, also
// read and set as beats per minute.
package com.leff.midi.event.meta;

public class Tempo extends MetaEvent {

    public static final int DEFAULT_MPQN = 500000;

    private int mMpqn;
    private float mBpm;

    public Tempo(long tick, long delta, int mpqn) {
        super(tick, delta, TEMPO, null);
        setMpqn(mpqn);
    }

    public int getMpqn() {
        return mMpqn;
    }

    public float getBpm() {
        return mBpm;
    }

    public void setMpqn(int mpqn) {
        mMpqn = mpqn;
        mBpm = 60000000f / mpqn;
    }

    public void setBpm(float bpm) {
        mBpm = bpm;
        mMpqn = Math.round(60000000f / bpm);
    }

    @Override
    protected byte[] data() {
        return new byte[]{(byte) (mMpqn >> 16), (byte) (mMpqn >> 8), (byte) mMpqn};
    }

    @Override
    public String toString() {
        return super.toString() + " " + mMpqn;
    }
}
