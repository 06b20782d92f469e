/*
 * Posts one notification each time WorkManager runs this worker. The notification shows the app
 * name and a text resource, and a tap opens SplashActivity. On Android O and later,
 * initNotification first registers a channel and then builds the notification against that same
 * channel id. The worker returns success whatever happens to the notification.
 */
package ru.sollenix.vocaberry.karaoke.workers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Random;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.refactored.ui.screens.splash.SplashActivity;

public class NotificationWorker extends Worker {

    /**
     * The same id goes to both the NotificationChannel and the NotificationCompat.Builder, so on O
     * and later the notification is posted to the channel created just before it.
     */
    private final String CHANEL_ID = "USER_VOCABERRY_NOTIFIATION";
    private final String VOCABERY_CHANNEL_NAME = "Vocaberry Karaoke";
    private final String VOCABERY_CHANNEL_DESCRIPTION = "USER_VOCABERRY_DESCRIPTION";

    public NotificationWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        //запускаем уведомление, которое ни к чему не обязывает пользователя
        initNotification(getApplicationContext());

        // Returns success without conditions, so WorkManager never retries this run, even when no
        // notification was posted.
        return ListenableWorker.Result.success();
    }

    private void initNotification(Context context) {

        // Gives a random id in 0..Integer.MAX_VALUE-1. Each run therefore adds a new notification
        // instead of replacing the previous one, unless two ids happen to match.
        int id = new Random().nextInt(Integer.MAX_VALUE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Below that, the channel id passed to the
        // builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANEL_ID, VOCABERY_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(VOCABERY_CHANNEL_DESCRIPTION);
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = createNotification(context);
        if (notification != null) {
            notificationManager.notify(id, notification);
        }
    }

    private Notification createNotification(Context context) {

        // Tapping the notification fires the PendingIntent from createIntent.
        return new NotificationCompat.Builder(context, CHANEL_ID)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(context.getString(R.string.txt_notification_block))
                .setSmallIcon(R.drawable.ico_notif_vocaberry)
                .setContentIntent(createIntent(context))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();
    }

    private PendingIntent createIntent(Context context) {
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        // MAIN plus LAUNCHER makes the intent look like a launcher start. CLEAR_TOP with
        // SINGLE_TOP reuses an existing SplashActivity and drops the activities above it, instead
        // of stacking a second instance.
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, 0, notificationIntent, 0);
    }

}
