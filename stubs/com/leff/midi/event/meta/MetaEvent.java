// Replaces MetaEvent of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry serves.
// A meta event (0xFF, type, length, data). Types without a class of their own here (lyrics, markers, time and
// key signatures, ...) stay plain MetaEvents so that a file read and written again keeps them.
package com.leff.midi.event.meta;

import com.leff.midi.event.MidiEvent;
import com.leff.midi.util.MidiUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class MetaEvent extends MidiEvent {

    public static final int TEXT_EVENT = 0x01;
    public static final int TRACK_NAME = 0x03;
    public static final int END_OF_TRACK = 0x2F;
    public static final int TEMPO = 0x51;

    /** Text bytes are read and written in the platform charset (UTF-8 on Android). */
    static final Charset TEXT_CHARSET = Charset.defaultCharset();

    protected final int mType;
    private final byte[] mData;

    public MetaEvent(long tick, long delta, int type, byte[] data) {
        super(tick, delta);
        mType = type;
        mData = data;
    }

    public int getType() {
        return mType;
    }

    /** Builds the class matching the meta type, or null for end of track (the track writes its own). */
    public static MetaEvent create(long tick, long delta, int type, byte[] data) {
        switch (type) {
            case TEXT_EVENT:
                return new Text(tick, delta, new String(data, TEXT_CHARSET));
            case TRACK_NAME:
                return new TrackName(tick, delta, new String(data, TEXT_CHARSET));
            case TEMPO:
                if (data.length == 3) {
                    return new Tempo(tick, delta, ((data[0] & 0xFF) << 16) | ((data[1] & 0xFF) << 8) | (data[2] & 0xFF));
                }
                return new MetaEvent(tick, delta, type, data);
            case END_OF_TRACK:
                return null;
            default:
                return new MetaEvent(tick, delta, type, data);
        }
    }

    protected byte[] data() {
        return mData;
    }

    @Override
    protected int orderAtTick() {
        return 0;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] data = data();
        out.write(0xFF);
        out.write(mType);
        MidiUtil.writeVariableLength(out, data.length);
        out.write(data);
    }
}
