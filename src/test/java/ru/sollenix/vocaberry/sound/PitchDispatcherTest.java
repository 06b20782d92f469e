/*
 * Checks pitch detection from start to finish. A Robolectric AudioRecord is fed one second of a
 * 440 Hz sine and drives a PitchDispatcher, whose listener offers each detected Pitch to a bounded
 * queue that the test thread polls. tearDown unplugs the sine source so the next test starts with
 * no microphone.
 */
package ru.sollenix.vocaberry.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import ru.sollenix.vocaberry.domain.music.NoteSign;

@RunWith(RobolectricTestRunner.class)
public class PitchDispatcherTest {

    private static final int SAMPLE_RATE = 44100;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void sungA4ReachesThePitchListener() throws Exception {
        // One second of a 440 Hz sine at half scale, 16-bit little-endian, then end of stream.
        ShadowAudioRecord.setSource(new SineMicrophone(() -> 440, SAMPLE_RATE, SAMPLE_RATE));
        BlockingQueue<Pitch> pitches = new ArrayBlockingQueue<>(100);
        PitchDispatcher dispatcher = new PitchDispatcher(
                AudioSettings.fromSettings("FFT_YIN", -68.0, SAMPLE_RATE, 1348, 0), pitches::offer);

        dispatcher.start();
        // poll returns null when no pitch arrives within ten seconds, so the first assertion below
        // also fails when nothing was heard at all.
        Pitch pitch = pitches.poll(10, TimeUnit.SECONDS);
        dispatcher.stop();

        assertTrue(pitch != null && Math.abs(pitch.hz() - 440) < 2);
        assertEquals(NoteSign.A_4, NoteSign.fromFrequency(pitch.hz()));
    }
}
