/*
 * Gives the whole app one MediaPlayer, created when the class loads, so every caller of
 * getInstance shares its playback state; a separately constructed helper gets its own player.
 */
package ru.sollenix.vocaberry.utils;

import android.media.MediaPlayer;

public class MediaPlayerHelpers {

    private static final MediaPlayerHelpers instance = new MediaPlayerHelpers();
    private MediaPlayer mediaPlayer;

    public MediaPlayerHelpers() {
        mediaPlayer = new MediaPlayer();
    }

    public static MediaPlayerHelpers getInstance(){
        return instance;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
