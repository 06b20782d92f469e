/*
 * Counts down to the next Monday at 01:00 local time and reports the remaining days, hours,
 * minutes and share of a week to the listener once a minute. When the countdown ends it restarts
 * itself for the following Monday. After startTimer it therefore keeps running until cancelTimer
 * is called.
 */
package ru.sollenix.vocaberry.utils;

import android.os.CountDownTimer;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import ru.sollenix.vocaberry.view.voting.interfaces.ITimerListener;
import ru.sollenix.vocaberry.view.voting.models.TimeModel;

public class TimeCounter {

    private CountDownTimer timer;

    private ITimerListener iTimerListener;

    public TimeCounter(ITimerListener iTimerListener) {

        this.iTimerListener = iTimerListener;
    }

    public void startTimer() {
        // Stops any running countdown first, so two timers from this counter never tick at the
        // same time.
        cancelTimer();
        timer = createTimer();
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void refreshTimer() {
        if (timer != null) {
            // Drops the finished timer without cancelling it, so the cancelTimer call inside
            // startTimer has nothing to stop and a fresh timer is built.
            timer = null;
        }

        startTimer();
    }

    private CountDownTimer createTimer() {
        CountDownTimer timer;
        Calendar calendarMonday = nextDayOfWeek(Calendar.MONDAY);
        Calendar calendarNow = Calendar.getInstance();
        long nextMondayMillis = calendarMonday.getTimeInMillis() - calendarNow.getTimeInMillis();

        // Ticks every 60,000 ms; the total duration is fixed when the timer is built, as the time
        // from now until the next Monday 01:00.
        timer = new CountDownTimer(nextMondayMillis, 60_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (iTimerListener != null) {
                    iTimerListener.onTick(getTime(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                refreshTimer();
            }
        };

        return timer;
    }

    private Calendar nextDayOfWeek(int dow) {
        Calendar date = Calendar.getInstance();
        int diff = dow - date.get(Calendar.DAY_OF_WEEK);
        // Using <= 0 moves a Monday to the following Monday, even before 01:00; when the timer
        // finishes at Monday 01:00, the new target is therefore a week ahead and not zero.
        if (diff <= 0) {
            diff += 7;
        }
        date.add(Calendar.DAY_OF_MONTH, diff);
        date.set(Calendar.HOUR_OF_DAY, 1);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        return date;
    }

    private TimeModel getTime(long time) {
        // Example: 93,780,000 ms gives 1 day, 26 % 24 = 2 hours and 1563 % 60 = 3 minutes.
        int minute = (int) (time / 60_000 % 60);
        int hours = (int) (time / 3_600_000 % 24);
        int day = (int) TimeUnit.MILLISECONDS.toDays(time);

        String valueDays = String.valueOf(day);
        String valueHour = String.valueOf(hours);
        String valueMinutes = String.valueOf(minute);

        // Values below 10 get a leading zero, so the example above shows as "01", "02", "03".
        valueDays = day < 10 ? "0" + valueDays : valueDays;
        valueHour = hours < 10 ? "0" + valueHour : valueHour;
        valueMinutes = minute < 10 ? "0" + valueMinutes : valueMinutes;

        // percentage of a whole week
        float percent = (time * 100f) / 604_800_000L;

        // 604,800,000 ms is seven days, so 3.5 days left gives 50.
        return new TimeModel(valueDays, valueHour, valueMinutes, percent);
    }
}
