// Replacement for TAndroidLame's WaveReader (com.naman14:androidlame), not served. Reads a RIFF/WAVE file of 16-bit
// PCM: openWave parses the header (IOException when it is not such a file), read gives samples per channel.
package com.naman14.androidlame;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class WaveReader {
    private final File file;
    private DataInputStream in;
    private int sampleRate;
    private int channels;
    private long dataLeft;

    public WaveReader(File file) {
        this.file = file;
    }

    public void openWave() throws IOException {
        in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
        if (!"RIFF".equals(tag()) ) throw new IOException("Not a RIFF file: " + file);
        le32();
        if (!"WAVE".equals(tag())) throw new IOException("Not a WAVE file: " + file);
        boolean format = false;
        while (true) {
            String id;
            try {
                id = tag();
            } catch (EOFException e) {
                throw new IOException("No data chunk in " + file, e);
            }
            long size = le32() & 0xffffffffL;
            if ("fmt ".equals(id)) {
                int audioFormat = le16();
                channels = le16();
                sampleRate = le32();
                le32();
                le16();
                int bits = le16();
                if (audioFormat != 1 || bits != 16) throw new IOException("Only 16-bit PCM is read, not format " + audioFormat + "/" + bits + " bits");
                skip(size - 16 + (size & 1));
                format = true;
            } else if ("data".equals(id)) {
                if (!format) throw new IOException("Data before format in " + file);
                dataLeft = size;
                return;
            } else {
                skip(size + (size & 1));
            }
        }
    }

    public void closeWaveFile() throws IOException {
        if (in != null) in.close();
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    /** Reads up to numSamples frames of a stereo file, split into left and right; returns the frames read (0 at the end). */
    public int read(short[] left, short[] right, int numSamples) throws IOException {
        int n = 0;
        while (n < numSamples && dataLeft >= 4) {
            left[n] = (short) le16();
            right[n] = (short) le16();
            dataLeft -= 4;
            n++;
        }
        return n;
    }

    /** Reads up to numSamples samples of a mono file; returns the samples read (0 at the end). */
    public int read(short[] samples, int numSamples) throws IOException {
        int n = 0;
        while (n < numSamples && dataLeft >= 2) {
            samples[n++] = (short) le16();
            dataLeft -= 2;
        }
        return n;
    }

    private String tag() throws IOException {
        byte[] b = new byte[4];
        in.readFully(b);
        return new String(b, "US-ASCII");
    }

    private int le16() throws IOException {
        int lo = in.readUnsignedByte();
        return lo | (in.readUnsignedByte() << 8);
    }

    private int le32() throws IOException {
        return le16() | (le16() << 16);
    }

    private void skip(long n) throws IOException {
        while (n > 0) {
            long k = in.skip(n);
            if (k <= 0) {
                in.readByte();
                k = 1;
            }
            n -= k;
        }
    }
}
