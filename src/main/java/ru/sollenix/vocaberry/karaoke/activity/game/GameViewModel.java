/*
 * Holds the game screen's bindable state and turns start, pause and restart into EventBus events.
 * The state is the result percent, the playback time, the frames per second and a started flag.
 * The embedded GameModel receives playback events and writes strings into these fields. firstStart
 * is true until the first start and again after a restart or clear, and it tells the model's
 * callbacks which updates to ignore. Starting also turns on the live audio effect when a wired
 * headset is connected or headset-free mode is enabled.
 */
package ru.sollenix.vocaberry.karaoke.activity.game;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import org.greenrobot.eventbus.EventBus;

import ru.sollenix.vocaberry.oboe.LiveEffect;
import ru.sollenix.vocaberry.oboe.LiveEffectWithoutWiredHeadset;
import ru.sollenix.vocaberry.view.game.event.PauseEvent;
import ru.sollenix.vocaberry.view.game.event.RestartEvent;
import ru.sollenix.vocaberry.view.game.event.StartEvent;

public class GameViewModel extends AndroidViewModel
{

    public final ObservableField<String> percent = new ObservableField<>("0");

    public final ObservableField<String> currentTime = new ObservableField<>("00:00");

    public final ObservableField<String> fps = new ObservableField<>("00");

    private final ObservableField<Boolean> started = new ObservableField<>(false);




    /**
     * Read by the callbacks below, which run later, so they see its value at event time.
     */
    private boolean firstStart = true; // for repeat song

    /**
     * Before the first start a null percent is ignored, and only time changes caused by a user
     * touch are shown. Playback ticks therefore cannot move the time display until the song
     * starts, while seeking by touch still does.
     */
    private GameModel gameModel = new GameModel(resultEvent -> {
        if(firstStart && (resultEvent == null))
        {
            //ignore null result if first start
        }
        else
        {
            percent.set(resultEvent);
        }
    } , timeEvent -> {
        if(firstStart && !timeEvent.second)
        {
            //ignore different value for not user touch if first start
        }
        else
        {
            currentTime.set(timeEvent.first);
        }
    }, fps::set);

    public GameViewModel(Application application)
    {
        super(application);
    }

    public void setGameModel(GameModel gameModel)
    {
        this.gameModel = gameModel;
    }

    public void start(Context context)
    {
        started.set(true);
        // The event carries the flag's value before it is cleared, so receivers can tell a first
        // start from a resume.
        EventBus.getDefault().post(new StartEvent(firstStart));
        firstStart = false;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isWiredHeadsetOn()
                || LiveEffectWithoutWiredHeadset.current == LiveEffectWithoutWiredHeadset.Status.ENABLED)
            LiveEffect.start(context);
    }

    public void pause()
    {
        started.set(false);
        // Sticky, so a subscriber that registers later still learns the player was paused.
        // LiveEffect.stop is called whether or not start turned the effect on.
        EventBus.getDefault().postSticky(new PauseEvent());
        LiveEffect.stop();
    }

    public boolean started()
    {
        return started.get();
    }

    public void restart()
    {
        started.set(false);
        firstStart = true; // for repeat song
        // Sticky for the same reason as pause. Setting firstStart back makes the model's callbacks
        // filter updates again, as before the first start.
        EventBus.getDefault().postSticky(new RestartEvent());
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        clear();
    }

    /**
     * Resets the time display and both flags, but leaves percent and fps at their last values.
     */
    void clear()
    {
        currentTime.set("00:00");
        started.set(false);
        firstStart = true;
    }


    GameModel gameModel()
    {
        return gameModel;
    }

    public boolean isFirstStart()
    {
        return firstStart;
    }

    public void setFirstStart(boolean firstStart)
    {
        this.firstStart = firstStart;
    }
}
