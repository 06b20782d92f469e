/*
 * Encodes a generated WAV file to MP3 through LibLAMERepository, started from an activity as in
 * the app, and records the listener's callbacks in order. writeMonoWave builds a 16-bit mono PCM
 * file holding a 440 Hz tone. encode wires up a listener that appends each callback's name to a
 * list, and the tests wait for a terminal callback. One test encodes a full one-second file; the
 * other cuts the samples short and expects a single fail and no finish.
 */
package ru.sollenix.vocaberry.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;

@RunWith(RobolectricTestRunner.class)
public class LibLAMERepositoryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void encodesWaveFileToMp3AndReportsStartThenFinish() throws Exception {
        File wav = tmp.newFile("take.wav");
        // 44100 samples at 44100 Hz make one second of audio, or 88200 data bytes.
        writeMonoWave(wav, 44100, 44100);
        File mp3 = new File(tmp.getRoot(), "take.mp3");
        List<String> calls = encode(wav, mp3);

        // Encoding finishes asynchronously, so the wait ends on either outcome; the exact list
        // that follows also means no progress callback may appear.
        FromStart.await(() -> calls.contains("finish") || calls.contains("fail"));
        assertEquals(List.of("start", "finish"), calls);
        byte[] out = Files.readAllBytes(mp3.toPath());
        // MPEG audio frame sync; one second at 128 kbit/s is about 16 KB
        assertEquals(0xFF, out[0] & 0xFF);
        assertEquals(0xE0, out[1] & 0xE0);
        // At 128 kbit/s, one second is 16000 bytes, and the bounds allow a margin on either side.
        assertTrue(out.length > 12_000 && out.length < 20_000);
    }

    @Test
    public void reportsFailOnceAndStopsWhenWaveFileIsCutShort() throws Exception {
        File wav = tmp.newFile("cut.wav");
        writeMonoWave(wav, 44100, 44100);
        // the header still announces one second; only the first 1000 samples are left
        Files.write(wav.toPath(), Arrays.copyOf(Files.readAllBytes(wav.toPath()), 44 + 2000));
        List<String> calls = encode(wav, new File(tmp.getRoot(), "cut.mp3"));

        FromStart.await(() -> calls.contains("fail"));
        // Waiting 300 ms and then draining the main looper gives any late second fail or finish
        // the chance to be recorded before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "fail"), calls);
    }

    /** Starts the encode as the app does, and returns the listener calls as they come in. */
    private static List<String> encode(File wav, File mp3) {
        List<String> calls = new ArrayList<>();
        // The repository is handed a started activity, as it would be in the app.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new LibLAMERepository(new LibLAMERepository.LibLAMEInterface() {
            public void start() { calls.add("start"); }
            public void finish() { calls.add("finish"); }
            public void fail() { calls.add("fail"); }
            public void progress() { calls.add("progress"); }
        }, activity).startEncode(wav.getPath(), mp3.getPath());
        return calls;
    }

    /**
     * Writes a 44-byte RIFF header and then the samples; every multi-byte field is byte-reversed
     * because DataOutputStream writes big-endian and WAV fields are little-endian.
     */
    private static void writeMonoWave(File file, int sampleRate, int samples) throws Exception {
        try (DataOutputStream o = new DataOutputStream(new FileOutputStream(file))) {
            o.writeBytes("RIFF");
            // The RIFF size counts everything after this field, 36 more header bytes plus the
            // data: 36 + 88200 = 88236 for one second.
            o.writeInt(Integer.reverseBytes(36 + samples * 2));
            o.writeBytes("WAVEfmt ");
            o.writeInt(Integer.reverseBytes(16));
            // Format 1, PCM, followed by one channel.
            o.writeShort(Short.reverseBytes((short) 1));
            o.writeShort(Short.reverseBytes((short) 1));
            o.writeInt(Integer.reverseBytes(sampleRate));
            // The byte rate is sampleRate × 2 bytes per frame, and it is followed by a block align
            // of 2 and 16 bits per sample.
            o.writeInt(Integer.reverseBytes(sampleRate * 2));
            o.writeShort(Short.reverseBytes((short) 2));
            o.writeShort(Short.reverseBytes((short) 16));
            o.writeBytes("data");
            o.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                // A 440 Hz tone with amplitude 8000, well inside the 16-bit range.
                o.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * 440 * i / sampleRate))));
            }
        }
    }
}
