package ru.sollenix.vocaberry.karaoke.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import ru.sollenix.vocaberry.LibApp;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeLockLogic;

/**
 * Free singing time of an unpaid user. While a song plays, the time sung is added up under
 * ELAPSED_TIME (ms) in the "SHARED_SETTINGS" file, which PreferencesUtils reads. Once it passes the
 * allowed play time the limitation starts: its start and end timestamps (wall clock, ms) are saved,
 * counting stops and the listener is told. Singing stays locked until the end timestamp; the
 * waiting dialog and its clock delete the end timestamp and the elapsed time when the lock is
 * over, and so does the next start of counting.
 */
public class TimeLimitationUtils {

    private static final String PREFERENCES = "SHARED_SETTINGS";
    private static final String ELAPSED_TIME = "ELAPSED_TIME";
    private static final String START_LIMITATION_TIMESTAMP = "START_LIMITATION_TIMESTAMP";
    private static final String END_LIMITATION_TIMESTAMP = "END_LIMITATION_TIMESTAMP";
    private static final long TICK_MS = 1000;

    private final OnTimeLimitListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private boolean counting;
    private long lastTickRealtime;

    public TimeLimitationUtils(OnTimeLimitListener listener) {
        this.listener = listener;
    }

    /**
     * Starts adding the time sung from now on. A lock that is over is cleared first, so the user
     * gets the whole free time again.
     */
    public void startCounting() {
        if (counting) {
            return;
        }
        long end = preferences().getLong(END_LIMITATION_TIMESTAMP, 0);
        if (end != 0 && System.currentTimeMillis() >= end) {
            deleteEndLimitationTimestamp();
            cleanElapsedTime();
        }
        counting = true;
        lastTickRealtime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, nextTickDelay());
    }

    /**
     * Adds the time sung since the last tick and stops counting.
     */
    public void stopCounting() {
        if (!counting) {
            return;
        }
        handler.removeCallbacks(tick);
        addElapsedSinceLastTick();
        counting = false;
    }

    private void onTick() {
        if (!counting) {
            return;
        }
        long elapsed = addElapsedSinceLastTick();
        if (elapsed > playLockTimeMs()) {
            counting = false;
            long now = System.currentTimeMillis();
            preferences().edit()
                    .putLong(START_LIMITATION_TIMESTAMP, now)
                    .putLong(END_LIMITATION_TIMESTAMP, now + lockDurationMs())
                    .apply();
            listener.onTimeLimited();
        } else {
            handler.postDelayed(tick, nextTickDelay());
        }
    }

    private long addElapsedSinceLastTick() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = getElapsedTime() + (now - lastTickRealtime);
        lastTickRealtime = now;
        preferences().edit().putLong(ELAPSED_TIME, elapsed).apply();
        return elapsed;
    }

    /**
     * Once a second, or sooner when the free time ends before that.
     */
    private long nextTickDelay() {
        long left = playLockTimeMs() - getElapsedTime() + 1;
        return Math.max(1, Math.min(TICK_MS, left));
    }

    /**
     * True while a limitation has started and its end has not come yet: singing stays locked.
     */
    public static boolean timeLimitIsNotOver() {
        long end = preferences().getLong(END_LIMITATION_TIMESTAMP, 0);
        return end != 0 && System.currentTimeMillis() < end;
    }

    /**
     * When the current limitation started; now while none is current (no end timestamp kept), so
     * that no time has passed since its start.
     */
    public static long getStartLimitationTimestamp() {
        if (preferences().getLong(END_LIMITATION_TIMESTAMP, 0) == 0) {
            return System.currentTimeMillis();
        }
        return preferences().getLong(START_LIMITATION_TIMESTAMP, 0);
    }

    public static void deleteEndLimitationTimestamp() {
        preferences().edit().remove(END_LIMITATION_TIMESTAMP).apply();
    }

    public static void cleanElapsedTime() {
        preferences().edit().putLong(ELAPSED_TIME, 0).apply();
    }

    private static long getElapsedTime() {
        return preferences().getLong(ELAPSED_TIME, 0);
    }

    private static long playLockTimeMs() {
        return KaraokeLockLogic.getInstance().getKaraokeSongPlayLockTimeSec() * 1000L;
    }

    private static long lockDurationMs() {
        return KaraokeLockLogic.getInstance().getKaraokeSongLockDurationSec() * 1000L;
    }

    private static SharedPreferences preferences() {
        return LibApp.context().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Told on the main thread when the free singing time has run out.
     */
    public interface OnTimeLimitListener {
        void onTimeLimited();
    }
}
