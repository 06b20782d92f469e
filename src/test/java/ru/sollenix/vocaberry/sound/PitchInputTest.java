package ru.sollenix.vocaberry.sound;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.pitch.PitchProcessor;
import ru.sollenix.vocaberry.sound.tarsos.BufferSizeNoLimitAudioDispatcherFactory;

@RunWith(RobolectricTestRunner.class)
public class PitchInputTest {

    private static final int SAMPLE_RATE = 44100;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void microphoneSineReachesThePitchHandlerAs440Hz() throws Exception {
        // Half a second of a 440 Hz sine at half scale, 16-bit little-endian, then end of stream.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int sample;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int length, boolean blocking) {
                if (sample >= SAMPLE_RATE / 2) {
                    return -1;
                }
                for (int i = 0; i < length / 2; i++, sample++) {
                    short value = (short) (16384 * Math.sin(2 * Math.PI * 440 * sample / SAMPLE_RATE));
                    buffer[offset + 2 * i] = (byte) value;
                    buffer[offset + 2 * i + 1] = (byte) (value >> 8);
                }
                return length / 2 * 2;
            }
        });
        BlockingQueue<Float> pitches = new ArrayBlockingQueue<>(100);
        AudioDispatcher dispatcher = BufferSizeNoLimitAudioDispatcherFactory.fromDefaultMicrophone(SAMPLE_RATE, 1348, 0);
        dispatcher.addAudioProcessor(new PitchProcessor(PitchProcessor.PitchEstimationAlgorithm.FFT_YIN,
                SAMPLE_RATE, 1348, (result, event) -> pitches.offer(result.getPitch())));

        Thread thread = new Thread(dispatcher);
        thread.start();
        thread.join(10000);

        // Every buffer read (the last one overshoots the half second) gets a pitch.
        assertEquals((SAMPLE_RATE / 2 + 1347) / 1348, pitches.size());
        for (float pitch : pitches) {
            assertEquals(440, pitch, 2);
        }
    }
}
