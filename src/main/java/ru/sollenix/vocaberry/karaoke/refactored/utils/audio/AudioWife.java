package ru.sollenix.vocaberry.karaoke.refactored.utils.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

/**
 * The app's own take on the AudioWife player: one shared MediaPlayer for one audio Uri that drives
 * the views it is given. The play view starts and the pause view pauses (only the one that applies
 * is shown), the seek bar follows the position, and the text views show the elapsed and total time
 * as m:ss. A screen that handles the seek bar itself moves the player with setProgress and the
 * elapsed time with updateRuntime.
 */
public class AudioWife {
    private static final long TICK_MS = 500;
    private static AudioWife instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private View playView;
    private View pauseView;
    private SeekBar seekBar;
    private TextView runtimeView;
    private TextView totalTimeView;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showPosition();
            if (player != null && player.isPlaying()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public static AudioWife getInstance() {
        if (instance == null) {
            instance = new AudioWife();
        }
        return instance;
    }

    /**
     * Prepares the uri for playing and lets go of any earlier one.
     */
    public AudioWife init(Context context, Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("Uri cannot be null");
        }
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.prepare();
        } catch (IOException e) {
            player.release();
            player = null;
            throw new IllegalStateException("Cannot prepare " + uri, e);
        }
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(tick);
            mp.seekTo(0);
            showPosition();
            showPlayState();
        });
        return this;
    }

    public AudioWife setPlayView(View view) {
        playView = view;
        view.setOnClickListener(v -> play());
        showPlayState();
        return this;
    }

    public AudioWife setPauseView(View view) {
        pauseView = view;
        view.setOnClickListener(v -> pause());
        showPlayState();
        return this;
    }

    public AudioWife setSeekBar(SeekBar bar) {
        seekBar = bar;
        bar.setMax(player == null ? 0 : player.getDuration());
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                if (fromUser) {
                    setProgress(progress);
                    updateRuntime(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
            }
        });
        showPosition();
        return this;
    }

    public AudioWife setRuntimeView(TextView view) {
        runtimeView = view;
        showPosition();
        return this;
    }

    public AudioWife setTotalTimeView(TextView view) {
        totalTimeView = view;
        showTime(view, player == null ? 0 : player.getDuration());
        return this;
    }

    public void play() {
        if (player == null || player.isPlaying()) {
            return;
        }
        player.start();
        showPlayState();
        handler.post(tick);
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        handler.removeCallbacks(tick);
        showPlayState();
    }

    /**
     * Moves the player to the position in ms.
     */
    public void setProgress(int ms) {
        if (player != null) {
            player.seekTo(ms);
        }
    }

    /**
     * Shows the position in ms as the elapsed time.
     */
    public void updateRuntime(int ms) {
        showTime(runtimeView, ms);
    }

    /**
     * Lets go of the player and the views.
     */
    public void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        playView = null;
        pauseView = null;
        seekBar = null;
        runtimeView = null;
        totalTimeView = null;
    }

    private void showPlayState() {
        boolean playing = player != null && player.isPlaying();
        if (playView != null) {
            playView.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pauseView != null) {
            pauseView.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    private void showPosition() {
        int position = player == null ? 0 : player.getCurrentPosition();
        if (seekBar != null) {
            seekBar.setProgress(position);
        }
        showTime(runtimeView, position);
    }

    private static void showTime(TextView view, int ms) {
        if (view == null) {
            return;
        }
        int seconds = ms / 1000;
        view.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }
}
