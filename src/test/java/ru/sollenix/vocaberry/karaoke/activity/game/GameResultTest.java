/*
 * Plays one song for a subscribed user through the shared GameHarness, stops it and checks the
 * result dialog: the score, playback of the take, saving it as an MP3 and the rate-app link. The
 * saved file is inspected with the external ffprobe tool, which has to be on the path. After each
 * test the harness is closed and store ownership is cleared, so neither carries into the next
 * test.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.android.billingclient.api.StandInStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result of a song for a user with a subscription: the score, the take played back, saved as
 * an MP3 through the game's save path (FFmpeg), and the store page to rate the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeekingMediaPlayerShadow.class, instrumentedPackages = "ru.sollenix.vocaberry")
public class GameResultTest {

    /**
     * A new harness for each test instance; its constructor resets the app's preferences and media
     * hooks before any activity starts.
     */
    private final GameHarness harness = new GameHarness();

    @After
    public void tearDown() {
        harness.close();
        // Clears what own() recorded, so the next test starts without a subscription.
        StandInStore.reset();
    }

    @Test
    public void theResultPlaysTheTakeBackSavesItAsMp3AndLeadsToTheStore() throws Exception {
        // Ownership is set up before the game and its result dialog are built.
        StandInStore.own("karaoke_subscription_year_3days_free_01", "subs");
        GameActivity game = harness.openSong("101");
        game.binding.btnStart.performClick();
        // Four seconds of the melody sung in step give a non-zero score; the pattern below accepts
        // 1% to 99%.
        harness.sing(4000, true);
        game.binding.btnStop.performClick();
        // The short idle lets the result dialog from the stop appear before it is fetched.
        harness.idle(100);

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        TextView percent = result.findViewById(R.id.txt_percent);
        assertTrue(percent.getText().toString().matches("[1-9][0-9]?%"));

        // Listen: the take plays and its time runs.
        result.findViewById(R.id.btn_start_record).performClick();
        // Advances the main looper's clock by 1.2 s; the take's timer shows whole seconds, so it
        // reads 0:01.
        harness.idle(1200);
        assertEquals(android.view.View.VISIBLE, result.findViewById(R.id.btn_stop_record).getVisibility());
        assertEquals("0:01", ((TextView) result.findViewById(R.id.runTime)).getText().toString());

        // Save: FFmpeg turns the take into an MP3 under vocaberry/records.
        result.findViewById(R.id.btn_save).performClick();
        File records = new File(Environment.getExternalStorageDirectory(), "vocaberry/records");
        // The test waits for the save button to show again and only then looks for the file.
        FromStart.await(() -> result.findViewById(R.id.btn_save).getVisibility() == android.view.View.VISIBLE);
        File[] mp3 = records.listFiles((dir, name) -> name.startsWith("SunnyRoad-") && name.endsWith(".mp3"));
        assertEquals(1, mp3.length);
        String probe = ffprobe(mp3[0]);
        assertTrue(probe, probe.contains("codec_name=mp3") && probe.contains("sample_rate=48000"));
        // The regex keeps the number after duration=, so 'duration=13.0' gives 13.0, and the MP3
        // must match the song's length within half a second.
        double seconds = Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
        assertEquals(game.engine.durationInMs() / 1000.0, seconds, 0.5);

        result.findViewById(R.id.btn_rate_app).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + game.getPackageName(), store.getDataString());
    }

    private static String ffprobe(File file) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_name,sample_rate:format=duration", "-of", "default=noprint_wrappers=1",
                file.getPath()).redirectErrorStream(true).start();
        // The \A delimiter makes the scanner return the whole output as one token. Error output is
        // merged in, so an ffprobe failure shows in the assertion message.
        try (InputStream in = process.getInputStream(); Scanner scanner = new Scanner(in).useDelimiter("\\A")) {
            String out = scanner.hasNext() ? scanner.next() : "";
            process.waitFor();
            return out;
        }
    }
}
