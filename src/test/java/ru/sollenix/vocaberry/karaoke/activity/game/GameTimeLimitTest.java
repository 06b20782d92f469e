package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Dialog;
import android.content.Context;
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

import java.util.List;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.workers.NotificationWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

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
        // A user who has already sung all but half a second of the free time.
        context.getSharedPreferences("SHARED_SETTINGS", 0).edit().putLong("ELAPSED_TIME", 10 * 60_000 - 500).commit();
        GameActivity game = harness.openSong("101");

        game.binding.btnStart.performClick();
        harness.sing(1500, false);

        assertFalse(game.engine.isPlaying());
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        TextView countdown = waiting.findViewById(R.id.tvCountDown);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:(10:00|09:5\\d)"));
        // The reminder waits for the end of the lock.
        List<WorkInfo> reminders = WorkManager.getInstance(context).getWorkInfosByTag("NOTIFICATION_WORKER").get();
        assertEquals(1, reminders.size());
        assertEquals(WorkInfo.State.ENQUEUED, reminders.get(0).getState());
        WorkSpec[] spec = new WorkSpec[1];
        Thread query = new Thread(() -> spec[0] = WorkManagerImpl.getInstance(context).getWorkDatabase()
                .workSpecDao().getWorkSpec(reminders.get(0).getId().toString()));
        query.start();
        query.join();
        WorkSpec reminder = spec[0];
        assertEquals(NotificationWorker.class.getName(), reminder.workerClassName);
        assertEquals(10 * 60_000, reminder.initialDelay);

        // During the lock the song cannot start again.
        waiting.findViewById(R.id.btn_close).performClick();
        harness.idle(100);
        game.binding.btnStart.performClick();
        harness.idle(500);
        assertFalse(game.engine.isPlaying());
        assertNotSame(waiting, ShadowDialog.getLatestDialog());
    }
}
