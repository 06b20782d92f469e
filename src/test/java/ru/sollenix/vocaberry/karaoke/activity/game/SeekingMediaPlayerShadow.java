package ru.sollenix.vocaberry.karaoke.activity.game;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A player that, as Android's does, reports the target of a seek that is still completing as its
 * position (Robolectric's shadow keeps the old position until the seek completes).
 */
@Implements(MediaPlayer.class)
public class SeekingMediaPlayerShadow extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected int getCurrentPosition() {
        int position = super.getCurrentPosition();
        return getPendingSeek() >= 0 ? getPendingSeek() : position;
    }
}
