// Replacement for TAndroidLame (com.naman14:androidlame), not served, whose LAME is native Android code. Encodes 16-bit
// PCM to MP3 (CBR at the bitrate set) through jump3r (de.sciss:jump3r), a Java port of LAME served on Maven Central.
// The input rate is kept (jump3r picks the output rate; a different setOutSampleRate is not resampled to).
package com.naman14.androidlame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.sound.sampled.AudioFormat;

public class AndroidLame {
    private final LameEncoder encoder;
    private final int channels;
    /** Encoded bytes not yet handed out because the caller's buffer was full. */
    private byte[] pending = new byte[0];
    private boolean closed;

    AndroidLame(LameBuilder b) {
        channels = b.outChannels == 1 ? 1 : 2;
        AudioFormat pcm = new AudioFormat(b.inSampleRate, 16, channels, true, false);
        encoder = new LameEncoder(pcm, b.outBitrate,
                channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO,
                Math.max(0, Math.min(9, b.quality)), false);
    }

    /** Encodes samples per channel from left and right (right unused for mono output); returns the bytes put in mp3buf. */
    public int encode(short[] left, short[] right, int samples, byte[] mp3buf) {
        byte[] pcm = new byte[samples * channels * 2];
        int i = 0;
        for (int s = 0; s < samples; s++) {
            i = put(pcm, i, left[s]);
            if (channels == 2) i = put(pcm, i, right[s]);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int chunk = encoder.getPCMBufferSize();
        byte[] part = new byte[Math.max(encoder.getMP3BufferSize(), 2 * chunk + 7200)];
        for (int off = 0; off < pcm.length; off += chunk) {
            out.write(part, 0, encoder.encodeBuffer(pcm, off, Math.min(chunk, pcm.length - off), part));
        }
        byte[] encoded = out.toByteArray();
        return drain(encoded, encoded.length, mp3buf);
    }

    /** Emits what the encoder still holds; returns the bytes put in mp3buf. */
    public int flush(byte[] mp3buf) {
        byte[] out = new byte[Math.max(encoder.getMP3BufferSize(), 7200)];
        int n = encoder.encodeFinish(out);
        close();
        return drain(out, Math.max(0, n), mp3buf);
    }

    /** Frees the encoder; flush does so too, and a second call does nothing. */
    public void close() {
        if (closed) return;
        closed = true;
        encoder.close();
    }

    private int drain(byte[] out, int n, byte[] mp3buf) {
        byte[] all = new byte[pending.length + n];
        System.arraycopy(pending, 0, all, 0, pending.length);
        System.arraycopy(out, 0, all, pending.length, n);
        int give = Math.min(all.length, mp3buf.length);
        System.arraycopy(all, 0, mp3buf, 0, give);
        pending = Arrays.copyOfRange(all, give, all.length);
        return give;
    }

    private static int put(byte[] pcm, int i, short sample) {
        pcm[i] = (byte) sample;
        pcm[i + 1] = (byte) (sample >> 8);
        return i + 2;
    }
}
