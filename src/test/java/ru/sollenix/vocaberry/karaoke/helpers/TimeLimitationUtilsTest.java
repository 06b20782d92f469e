package ru.sollenix.vocaberry.karaoke.helpers;

import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The free-time rules under the default prices (10 minutes of singing, then a 10-minute lock), on
 * the test clock (the app package's clock reads follow it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ru.sollenix.vocaberry")
public class TimeLimitationUtilsTest {

    private int limited;

    @Test
    public void singingTimeAddsUpAcrossSongsThenLocksUntilTheLockEnds() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_SETTINGS", 0);
        TimeLimitationUtils utils = new TimeLimitationUtils(() -> limited++);

        // Six minutes, a pause (not counted), then four more: the free time is not over yet.
        utils.startCounting();
        idle(6 * 60_000);
        utils.stopCounting();
        idle(60 * 60_000);
        utils.startCounting();
        idle(4 * 60_000);
        assertEquals(0, limited);
        assertFalse(TimeLimitationUtils.timeLimitIsNotOver());

        // Past it, the listener is told once and the lock starts.
        idle(2_000);
        assertEquals(1, limited);
        assertTrue(prefs.getLong("ELAPSED_TIME", 0) > 10 * 60_000);
        assertTrue(TimeLimitationUtils.timeLimitIsNotOver());
        long lockStart = TimeLimitationUtils.getStartLimitationTimestamp();
        idle(60_000);
        assertEquals(1, limited);

        // Ten minutes after it started the lock is over, and the next song counts from zero.
        idle(lockStart + 10 * 60_000 - 1 - ShadowSystem.currentTimeMillis());
        assertTrue(TimeLimitationUtils.timeLimitIsNotOver());
        idle(1);
        assertFalse(TimeLimitationUtils.timeLimitIsNotOver());
        utils.startCounting();
        assertEquals(0, prefs.getLong("ELAPSED_TIME", -1));
        utils.stopCounting();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
