// Replacement for EasyVideoPlayer (com.afollestad:easyvideoplayer), not served. A FrameLayout that plays its source
// through a VideoView (MediaPlayer) and reports preparing, prepared, started, paused, completion and errors to the
// callback the code sets.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class EasyVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private EasyVideoCallback callback;
    private Uri source;

    public EasyVideoPlayer(Context context) {
        this(context, null);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mp.setOnBufferingUpdateListener((player, percent) -> {
                if (callback != null) callback.onBuffering(percent);
            });
            if (callback != null) callback.onPrepared(this);
        });
        videoView.setOnCompletionListener(mp -> {
            if (callback != null) callback.onCompletion(this);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) callback.onError(this, new Exception("Media player error " + what + " (" + extra + ")"));
            return true;
        });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        this.source = source;
        if (callback != null) callback.onPreparing(this);
        videoView.setVideoURI(source);
    }

    public void start() {
        if (source == null) return;
        videoView.start();
        if (callback != null) callback.onStarted(this);
    }

    public void pause() {
        if (!videoView.isPlaying()) return;
        videoView.pause();
        if (callback != null) callback.onPaused(this);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /** Stops playing and goes back to the start of the source. */
    public void stop() {
        videoView.pause();
        videoView.seekTo(0);
    }

    /** Lets go of the source; setSource must come before the next start. */
    public void reset() {
        videoView.stopPlayback();
        source = null;
    }
}
