/*
 * Static wrapper around LiveEffectEngine. start sets default stream values, creates the engine and
 * picks AAudio when supported, otherwise OpenSL ES. Only then, and only if microphone permission
 * is granted, does it switch the effect on. stop switches the effect off and deletes the engine.
 */
package ru.sollenix.vocaberry.oboe;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

@SuppressWarnings("WeakerAccess")
public class LiveEffect {
    private static final int OBOE_API_AAUDIO = 0;
    private static final int OBOE_API_OPENSL_ES = 1;

    /**
     * Holds the result of the last attempt to switch the effect on; stop resets it to false.
     */
    private static boolean isPlaying;

    public static void start(Context context) {

        LiveEffectEngine.setDefaultStreamValues(context);
        LiveEffectEngine.create();
        LiveEffectEngine.setAPI(LiveEffectEngine.isAAudioSupported()
                ? OBOE_API_AAUDIO
                : OBOE_API_OPENSL_ES);

        // Without RECORD_AUDIO the method returns with the engine already created, so stop is
        // still needed to delete it.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Example: if two attempts fail and the third succeeds, tryIndex ends at 3 and isPlaying
        // is true. Three failures leave isPlaying false.
        boolean needToTry = true;
        int tryIndex = 0;
        int MAX_TRY_COUNT = 3;
        // retry until the effect starts or the attempts run out
        while (needToTry && tryIndex < MAX_TRY_COUNT) {
            tryIndex++;
            boolean success = LiveEffectEngine.setEffectOn(true);
            needToTry = !success;
            isPlaying = success;
        }

    }

    public static void stop() {
        // Switches the effect off before the engine is deleted.
        LiveEffectEngine.setEffectOn(false);
        isPlaying = false;
        LiveEffectEngine.delete();
    }

    public static void setVolume(int volume) {
        LiveEffectEngine.setVolume(volume);
    }
}
