// Replaces MidiFile of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry serves.
// Written from the app's callers: reads a Standard MIDI File (MThd header, format 0 or 1, MTrk chunks; other
// chunks skipped) and holds its tracks; the app writes the header itself (MidiToFile) and each track through
// MidiTrack.writeToFile.
package com.leff.midi;

import com.leff.midi.util.MidiUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MidiFile {

    public static final byte[] IDENTIFIER = {'M', 'T', 'h', 'd'};
    public static final int DEFAULT_RESOLUTION = 480;

    private int mType;
    private final int mResolution;
    private final List<MidiTrack> mTracks = new ArrayList<>();

    public MidiFile() {
        this(DEFAULT_RESOLUTION);
    }

    /** An empty file; resolution in ticks per quarter note. */
    public MidiFile(int resolution) {
        mResolution = resolution;
        mType = 0;
    }

    public MidiFile(InputStream input) throws IOException {
        InputStream in = new BufferedInputStream(input);
        byte[] header = MidiUtil.readFully(in, 8);
        if (!Arrays.equals(Arrays.copyOf(header, 4), IDENTIFIER)) {
            throw new IOException("Not a MIDI file: no MThd header");
        }
        int headerLength = chunkLength(header);
        if (headerLength < 6) {
            throw new IOException("MThd chunk too short: " + headerLength);
        }
        byte[] headerData = MidiUtil.readFully(in, headerLength);
        mType = MidiUtil.bytesToInt(headerData, 0, 2);
        int trackCount = MidiUtil.bytesToInt(headerData, 2, 2);
        mResolution = MidiUtil.bytesToInt(headerData, 4, 2);
        if (mType > 1) {
            throw new IOException("MIDI format " + mType + " is not supported");
        }

        while (mTracks.size() < trackCount) {
            in.mark(1);
            if (in.read() < 0) {
                break;
            }
            in.reset();
            byte[] chunkHeader = MidiUtil.readFully(in, 8);
            byte[] data = MidiUtil.readFully(in, chunkLength(chunkHeader));
            if (Arrays.equals(Arrays.copyOf(chunkHeader, 4), MidiTrack.IDENTIFIER)) {
                mTracks.add(new MidiTrack(data));
            }
        }
    }

    private static int chunkLength(byte[] chunkHeader) {
        return ((chunkHeader[4] & 0xFF) << 24) | ((chunkHeader[5] & 0xFF) << 16)
                | ((chunkHeader[6] & 0xFF) << 8) | (chunkHeader[7] & 0xFF);
    }

    public int getType() {
        return mType;
    }

    public int getResolution() {
        return mResolution;
    }

    public int getTrackCount() {
        return mTracks.size();
    }

    public List<MidiTrack> getTracks() {
        return mTracks;
    }

    /** Length of the longest track. */
    public long getLengthInTicks() {
        long length = 0;
        for (MidiTrack track : mTracks) {
            length = Math.max(length, track.getLengthInTicks());
        }
        return length;
    }

    public void addTrack(MidiTrack track) {
        addTrack(track, mTracks.size());
    }

    public void addTrack(MidiTrack track, int position) {
        mTracks.add(position, track);
        updateType();
    }

    public void removeTrack(int position) {
        mTracks.remove(position);
        updateType();
    }

    /** More than one track needs format 1. */
    private void updateType() {
        if (mTracks.size() > 1) {
            mType = 1;
        } else {
            mType = 0;
        }
    }
}
