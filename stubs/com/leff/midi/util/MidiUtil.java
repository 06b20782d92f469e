// Replaces MidiUtil of android-midi-lib (com.leff:android-midi-lib), which no reachable Maven registry serves.
// Written from the app's callers (MidiToFile) and used by the reader/writer of this replacement.
package com.leff.midi.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MidiUtil {

    /** Big-endian bytes of value, byteCount long (MIDI header and chunk lengths). */
    public static byte[] intToBytes(int value, int byteCount) {
        byte[] bytes = new byte[byteCount];
        for (int i = byteCount - 1; i >= 0; i--) {
            bytes[i] = (byte) (value & 0xFF);
            value >>>= 8;
        }
        return bytes;
    }

    public static int bytesToInt(byte[] bytes, int offset, int byteCount) {
        int value = 0;
        for (int i = 0; i < byteCount; i++) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }

    /** Reads a variable-length quantity (7 bits a byte, high bit = more follows). */
    public static long readVariableLength(InputStream in) throws IOException {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("Unexpected end of MIDI data");
            }
            value = (value << 7) | (b & 0x7F);
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Variable-length quantity longer than 4 bytes");
    }

    public static void writeVariableLength(OutputStream out, long value) throws IOException {
        byte[] buffer = new byte[5];
        int n = 0;
        buffer[n++] = (byte) (value & 0x7F);
        value >>>= 7;
        while (value > 0) {
            buffer[n++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        for (int i = n - 1; i >= 0; i--) {
            out.write(buffer[i]);
        }
    }

    /** Reads exactly count bytes. */
    public static byte[] readFully(InputStream in, int count) throws IOException {
        byte[] data = new byte[count];
        int read = 0;
        while (read < count) {
            int n = in.read(data, read, count - read);
            if (n < 0) {
                throw new IOException("Unexpected end of MIDI data");
            }
            read += n;
        }
        return data;
    }
}
