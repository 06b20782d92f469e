// Replaces be.tarsos.dsp.io.android.AndroidAudioInputStream of TarsosDSP's Android build: the TarsosDSP jar on
// Maven Central (com.github.st-h:TarsosDSP:2.4.1) holds only the JVM input classes. Written from the app's
// callers: a TarsosDSP input stream reading PCM bytes from an android.media.AudioRecord.
package be.tarsos.dsp.io.android;

import android.media.AudioRecord;

import java.io.IOException;

import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

public class AndroidAudioInputStream implements TarsosDSPAudioInputStream {

    private final AudioRecord underlyingStream;
    private final TarsosDSPAudioFormat format;

    /** format must describe what the record delivers (rate, bits, channels, signed, byte order). */
    public AndroidAudioInputStream(AudioRecord underlyingStream, TarsosDSPAudioFormat format) {
        this.underlyingStream = underlyingStream;
        this.format = format;
    }

    @Override
    public long skip(long bytesToSkip) throws IOException {
        byte[] buffer = new byte[(int) Math.min(bytesToSkip, 4096)];
        long skipped = 0;
        while (skipped < bytesToSkip) {
            int read = read(buffer, 0, (int) Math.min(buffer.length, bytesToSkip - skipped));
            if (read < 0) {
                break;
            }
            skipped += read;
        }
        return skipped;
    }

    /** Blocking read from the record; an error code from AudioRecord ends the stream (-1). */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = underlyingStream.read(b, off, len);
        return read < 0 ? -1 : read;
    }

    /** Stops and releases the record. */
    @Override
    public void close() throws IOException {
        if (underlyingStream.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            underlyingStream.stop();
        }
        underlyingStream.release();
    }

    @Override
    public TarsosDSPAudioFormat getFormat() {
        return format;
    }

    /** A live microphone has no known length. */
    @Override
    public long getFrameLength() {
        return -1;
    }
}
