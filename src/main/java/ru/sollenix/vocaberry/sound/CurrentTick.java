/*
 * Reads and sets the playback position of a MediaPlayer in milliseconds, so other code can follow
 * the track's current time.
 */
package ru.sollenix.vocaberry.sound;

import android.media.MediaPlayer;

public class CurrentTick {
    private final MediaPlayer mediaPlayer;

    public CurrentTick(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public Long ms() {
        return (long) mediaPlayer.getCurrentPosition();
    }

    public void setInMs(Long ms) {
        mediaPlayer.seekTo(ms.intValue());
    }

    /**
     * Position minus the delay, which goes negative near the start, e.g. 30 ms with a 46 ms delay
     * gives -16.
     */
    public Long msWithDelay(int delayMs) {
        return (long) (mediaPlayer.getCurrentPosition() - delayMs);
    }
}
