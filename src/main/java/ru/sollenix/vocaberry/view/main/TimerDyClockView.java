/*
 * Compound view that inflates the timer clock layout into itself and keeps references to its
 * circle and its three counter text views. Every constructor runs init, so these references exist
 * before setTime is called. setTime copies the days, hours and minutes of a TimeModel into the
 * text views and passes its percent to the circle, which redraws the wedge.
 */
package ru.sollenix.vocaberry.view.main;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import ru.sollenix.vocaberry.sharedlibrary.R;
import ru.sollenix.vocaberry.view.voting.models.TimeModel;

public class TimerDyClockView extends FrameLayout {

    private SimpleDateFormat simpleDateFormat;
    private Resources resources;


    private TextView txtCounterDays;
    private TextView txtCounterHours;
    private TextView txtCounterMinutes;

    private TimerCircleView circle;

    public TimerDyClockView(@NonNull Context context) {
        super(context);
        init(context);

    }


    public void setTime(TimeModel time) {
        txtCounterDays.setText(time.getDays());
        txtCounterHours.setText(time.getHours());
        txtCounterMinutes.setText(time.getMinutes());
        // The percent is read on a 0 to 100 scale, so a value of 50 fills half the circle.
        circle.setPercent(time.getPercent());
    }


    public TimerDyClockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimerDyClockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(@NonNull Context context) {
        resources = context.getResources();
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the findViewById calls that follow can find them.
        inflate(getContext(), R.layout.timer_clock_layout, this);
        circle = findViewById(R.id.circleView);
        txtCounterDays = findViewById(R.id.txt_counter_days);
        txtCounterHours = findViewById(R.id.txt_counter_hours);
        txtCounterMinutes = findViewById(R.id.txt_counter_minutes);
        simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // This must run after the circle is found, because it gives the circle its paints before
        // its first draw.
        initCircle();
    }

    private void initCircle() {
        circle.initCircle();
    }



}
