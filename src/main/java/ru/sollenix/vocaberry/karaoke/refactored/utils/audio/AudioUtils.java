/*
 * Answers whether a wired headset is plugged in by asking the system AudioManager.
 */
package ru.sollenix.vocaberry.karaoke.refactored.utils.audio;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {

    private final AudioManager audioManager;

    public AudioUtils(Context context) {
        // The service is fetched once and reused for every check.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Only wired headsets count, as in LibApp.isUseHeadphones.
     */
    public boolean isHeadsetPluggedIn() {
        return audioManager.isWiredHeadsetOn();
    }
}
