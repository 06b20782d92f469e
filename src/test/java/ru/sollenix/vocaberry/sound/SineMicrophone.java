package ru.sollenix.vocaberry.sound;

import android.os.Looper;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.function.DoubleSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The microphone of the pitch tests: a singer holding a sine at half scale, 16-bit little-endian
 * mono (0 Hz is silence).
 */
public final class SineMicrophone implements ShadowAudioRecord.AudioRecordSource {

    private final DoubleSupplier hz;
    private final double sampleRate;
    private final long samples;
    private long sample;

    /** Hears hz until samples have been read; then the stream ends. */
    public SineMicrophone(DoubleSupplier hz, int sampleRate, long samples) {
        this.hz = hz;
        this.sampleRate = sampleRate;
        this.samples = samples;
    }

    public SineMicrophone(double hz, int sampleRate) {
        this(() -> hz, sampleRate, Long.MAX_VALUE);
    }

    @Override
    public int readInByteArray(byte[] buffer, int offset, int length, boolean blocking) {
        if (sample >= samples) {
            return -1;
        }
        for (int i = 0; i < length / 2; i++, sample++) {
            short value = (short) (16384 * Math.sin(2 * Math.PI * hz.getAsDouble() * sample / sampleRate));
            buffer[offset + 2 * i] = (byte) value;
            buffer[offset + 2 * i + 1] = (byte) (value >> 8);
        }
        return length / 2 * 2;
    }

    /**
     * Unplugs the microphone and delivers what its stopped thread posted last, so no main-thread
     * post of the event bus is left pending into the next test.
     */
    public static void clear() throws InterruptedException {
        ShadowAudioRecord.clearSource();
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
