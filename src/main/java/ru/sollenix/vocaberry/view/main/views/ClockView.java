/*
 * Shows a countdown as HH:mm:ss text over a Circle, in one of two modes chosen by initClockView.
 * In the lock mode the time left comes from the lock start timestamp and lock duration, and a
 * one-second CountDownTimer refreshes the text and, when it finishes, clears the stored timestamps
 * and elapsed time and tells the listener to dismiss. In the free mode the time left is the song
 * play allowance minus the stored elapsed time, shown once without ticking. The circle is set once
 * from the starting time left; ticks refresh only the text.
 */
package ru.sollenix.vocaberry.view.main.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import ru.sollenix.vocaberry.karaoke.R;
import ru.sollenix.vocaberry.karaoke.helpers.TimeLimitationUtils;
import ru.sollenix.vocaberry.karaoke.refactored.App;
import ru.sollenix.vocaberry.karaoke.refactored.utils.preferences.PreferencesUtils;
import ru.sollenix.vocaberry.karaoke.repository.KaraokeLockLogic;

public class ClockView extends FrameLayout {

    private Circle circle;
    private AppCompatTextView tvCountDown;
    private SimpleDateFormat simpleDateFormat;
    private long timesLeftInMillis;
    private OnClockTimeListener listener;
    @Inject
    PreferencesUtils preferencesUtils;
    @Inject
    Resources resources;
    /**
     * Both limits are read once, in seconds, from the lock logic singleton when the view is built.
     */
    private long songPlayLockTime = KaraokeLockLogic.getInstance().getKaraokeSongPlayLockTimeSec();
    private long lockDuration = KaraokeLockLogic.getInstance().getKaraokeSongLockDurationSec();
    private boolean isFreeTimeIsUp;

    public ClockView(Context context) {
        super(context);
        init(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Injection runs first so preferencesUtils and resources are set before any later call
        // reads them.
        App.getAppComponent().inject(this);
        inflate(getContext(), R.layout.clock_layout, this);
        circle = findViewById(R.id.circleView);
        tvCountDown = findViewById(R.id.tvCountDown);
        simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // Formatting in GMT makes a millisecond count read as a duration, so 3,723,000 ms shows as
        // 01:02:03.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public void initClockView(boolean isFreeTimeIsUp, OnClockTimeListener listener) {
        this.listener = listener;
        this.isFreeTimeIsUp = isFreeTimeIsUp;
        // The timer step must come before the circle step, because initCircle reads the
        // timesLeftInMillis set here.
        initCountDownTimer();
        initCircle();
   }

    public void initCountDownTimer() {
        if (isFreeTimeIsUp) {
            timesLeftInMillis = calculateTimeToFinish();
            final CountDownTimer countDownTimer = new CountDownTimer(timesLeftInMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timesLeftInMillis = millisUntilFinished;
                    updateTimer();
                }

                @Override
                public void onFinish() {
                    TimeLimitationUtils.deleteEndLimitationTimestamp();
                    TimeLimitationUtils.cleanElapsedTime();
                    listener.dismiss();
                }
            };
            countDownTimer.start();
        } else {
            timesLeftInMillis = songPlayLockTime * 1000 - preferencesUtils.getElapsedTime();
            updateTimer();
        }
    }

    private Long calculateTimeToFinish() {
        // Example: a 3600 s lock that started 2,700,000 ms ago leaves 3,600,000 - 2,700,000 =
        // 900,000 ms.
        long timeToFinish = lockDuration * 1000 - (System.currentTimeMillis() - TimeLimitationUtils.getStartLimitationTimestamp());
        return timeToFinish;
    }

    private void updateTimer() {
        String currentTimeString = simpleDateFormat.format(new Date(timesLeftInMillis));
        tvCountDown.setText(currentTimeString);
    }

    private void initCircle() {
        if (isFreeTimeIsUp) {
            // Turns the used share of the duration into degrees: 900 s left of 3600 gives 360 - 90
            // = 270, so the foreground covers the remaining 90 degrees.
            float angle = 360 - (((timesLeftInMillis / (float) 1000) * (float) 360) / lockDuration);
            circle.initCircle(resources.getColor(R.color.circle_background_color),
                    resources.getColor(R.color.circle_pay_background_color), isFreeTimeIsUp);
            circle.updateAngle(angle);
        } else {
            // With no elapsed time the circle starts full, because angle 0 makes the foreground
            // sweep all 360 degrees.
            if (preferencesUtils.getElapsedTime() == 0) {
                circle.initCircle(resources.getColor(R.color.circle_background_color),
                        resources.getColor(R.color.circle_free_background_color), isFreeTimeIsUp);
                circle.updateAngle(0);
            } else {
                float angle = 360 - (((timesLeftInMillis / (float) 1000) * (float) 360) / songPlayLockTime);
                circle.initCircle(resources.getColor(R.color.circle_background_color),
                        resources.getColor(R.color.circle_free_background_color), isFreeTimeIsUp);
                circle.updateAngle(angle);
            }
        }
    }

    public interface OnClockTimeListener {
        void dismiss();
    }
}
