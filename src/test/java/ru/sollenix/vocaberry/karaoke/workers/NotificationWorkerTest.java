package ru.sollenix.vocaberry.karaoke.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sollenix.vocaberry.karaoke.refactored.ui.FromStart.await;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.startup.AppInitializer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;

/**
 * The reminder the game queues when the free time runs out: WorkManager runs the worker, which
 * posts a notification whose tap starts the app from its splash.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationWorkerTest {

    @Test
    public void reminderNotificationOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android names the main process after the package (Robolectric leaves it null, and
        // WorkManager then takes itself for a secondary process); the manifest's startup provider
        // initialises WorkManager at process start (Robolectric starts no providers).
        app.getApplicationInfo().processName = app.getPackageName();
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .addTag("NOTIFICATION_WORKER").build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).size() == 1);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, tap.getAction());
        assertTrue(tap.hasCategory(Intent.CATEGORY_LAUNCHER));

        // The tap starts the app as the launcher does: the splash leads on to the next screen.
        notification.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, started).setup();
        await(() -> shadowOf(app).getNextStartedActivity() != null);
    }
}
