/*
 * Turns EventBus events about playback into display strings and passes them to three callbacks.
 * These are a frames-per-second value, the playback time as mm:ss paired with whether a user touch
 * caused the change, and a result percentage. The handlers fire only once the instance is
 * registered with an EventBus. Each handler throws if its callback is unset; the no-argument
 * constructor leaves all three unset, and setCurrentTimeEventCallback can fill only the time one.
 * The FPS and time handlers deliver directly on the main thread, while the percent is re-posted
 * through a main-looper Handler first.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.sollenix.vocaberry.karaoke.refactored.events.PercentResultEvent;
import ru.sollenix.vocaberry.view.game.event.CurrentTimeChangedEvent;
import ru.sollenix.vocaberry.view.game.event.EventCallback;
import ru.sollenix.vocaberry.view.game.event.FpsEvent;

public class GameModel
{
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("mm:ss");
    static
    {
        // UTC makes a millisecond count read as elapsed time instead of a clock time in the device
        // zone: 75000 ms formats as 01:15. mm holds minutes within the hour, so 3725000 ms (62 min
        // 5 s) formats as 02:05.
        TIME_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private EventCallback<String> resultEventCallback;
    private EventCallback<Pair<String, Boolean>> currentTimeEventCallback;
    private EventCallback<String> fpsEventCallback;

    GameModel()
    {
    }

    GameModel(EventCallback<String> resultEventCallback,
              EventCallback<Pair<String, Boolean>> currentTimeEventCallback,
              EventCallback<String> fpsEventCallback)
    {
        this.resultEventCallback = resultEventCallback;
        this.currentTimeEventCallback = currentTimeEventCallback;
        this.fpsEventCallback = fpsEventCallback;
    }

    /**
     * Sticky, so the most recent FpsEvent is delivered as soon as this object registers, even if
     * it was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FpsEvent fpsEvent)
    {
        if(fpsEvent == null)
        {
            throw new IllegalArgumentException("Event might not be null");
        }
        if(fpsEventCallback == null)
        {
            throw new IllegalStateException("Callback might not be null");
        }
        fpsEventCallback.post(String.valueOf(fpsEvent.value()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrentTimeChangedEvent currentTimeChangedEvent)
    {
        if(currentTimeChangedEvent == null)
        {
            throw new IllegalArgumentException("Event might not be null");
        }
        if(currentTimeEventCallback == null)
        {
            throw new IllegalStateException("Callback might not be null");
        }
        Date date = new Date(currentTimeChangedEvent.getCurrentTime());
        String time = TIME_FORMATTER.format(date);
        currentTimeEventCallback.post(Pair.create(time, currentTimeChangedEvent.isFromUserTouch()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PercentResultEvent percentResultEvent)
    {
        if(percentResultEvent == null)
        {
            throw new IllegalArgumentException("Event might not be null");
        }
        if(resultEventCallback == null)
        {
            throw new IllegalStateException("Callback might not be null");
        }
        String percent = String.valueOf(percentResultEvent.getPercent());
        // The handler already runs on the main thread, but posting defers the callback to a later
        // main-loop turn, after the current event dispatch completes.
        mainHandler.post(() -> resultEventCallback.post(percent));
    }


    public void setCurrentTimeEventCallback(EventCallback<Pair<String, Boolean>> currentTimeEventCallback)
    {
        this.currentTimeEventCallback = currentTimeEventCallback;
    }
}
