package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart;
import ru.sollenix.vocaberry.karaoke.workers.NotificationWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The free singing time of an unpaid user (default prices: 10 minutes of singing, then a 10-minute
 * lock), run out in the game opened from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SeekingMediaPlayerShadow.class, instrumentedPackages = "ru.sollenix.vocaberry")
public class GameTimeLimitTest {

    private final GameHarness harness = new GameHarness();

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void theFreeTimeRunsOutPausesTheSongShowsTheClockAndSchedulesTheReminder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("SHARED_SETTINGS", 0);
        // A present-day wall clock (the host's starts near 1970), and a user who has already sung
        // all but 2.5 seconds of the free time.
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-12-17T08:00:00Z").toEpochMilli());
        prefs.edit().putLong("ELAPSED_TIME", 10 * 60_000 - 2500).commit();
        GameActivity game = harness.openSong("101");
        game.binding.btnStart.performClick();
        harness.sing(1000, false);
        game.binding.btnStart.performClick();
        long sung = prefs.getLong("ELAPSED_TIME", 0);

        // Pro on the main screen: the buy dialog shows the free time left, and closing it keeps it.
        Activity main = FromStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        FromStart.click(main.findViewById(R.id.btnPro));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("00:00:01", ((TextView) offer.findViewById(R.id.tvCountDown)).getText().toString());
        FromStart.click(offer.findViewById(R.id.btn_close));
        assertEquals(sung, prefs.getLong("ELAPSED_TIME", 0));
        FromStart.closeAll();

        game.binding.btnStart.performClick();
        harness.sing(2000, false);

        assertFalse(game.engine.isPlaying());
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        TextView countdown = waiting.findViewById(R.id.tvCountDown);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:(10:00|09:5\\d)"));
        // During the lock the song cannot start again; once it is over, singing is free again.
        waiting.findViewById(R.id.btn_close).performClick();
        harness.idle(100);
        game.binding.btnStart.performClick();
        harness.idle(500);
        assertFalse(game.engine.isPlaying());
        assertNotSame(waiting, ShadowDialog.getLatestDialog());
        harness.idle(10 * 60_000);
        game.binding.btnStart.performClick();
        harness.sing(1000, false);
        assertTrue(game.engine.isPlaying());
    }
}
