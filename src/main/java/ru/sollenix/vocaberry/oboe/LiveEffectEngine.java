package ru.sollenix.vocaberry.oboe;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

/**
 * Plain stand-in of the native Oboe "live effect" engine (a C++ library reached through JNI, not in
 * this tree), which plays the microphone back into the headphones. This device-side engine is not
 * available here, so the stand-in keeps the engine's state and answers as the native side does:
 * create() makes the engine, setAPI picks AAudio or OpenSL ES, setEffectOn(true) opens the
 * full-duplex streams (only once the engine exists), setEffectOn(false) closes them, delete()
 * frees the engine. No sound is routed. Calls arrive in the order the app makes them:
 * setVolume may come before create, and setEffectOn(false) and delete may come without a create.
 */
public class LiveEffectEngine {

    private static final int OBOE_API_AAUDIO = 0;
    private static final int DEFAULT_SAMPLE_RATE = 48000;
    private static final int DEFAULT_FRAMES_PER_BURST = 192;

    private static boolean created;
    private static boolean effectOn;
    private static int api = OBOE_API_AAUDIO;
    private static int volume = 70;
    private static int sampleRate = DEFAULT_SAMPLE_RATE;
    private static int framesPerBurst = DEFAULT_FRAMES_PER_BURST;

    /**
     * Seeds the stream sample rate and burst size from the device's output properties; a device
     * that reports none keeps the defaults.
     */
    public static void setDefaultStreamValues(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        sampleRate = parseOr(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE), DEFAULT_SAMPLE_RATE);
        framesPerBurst = parseOr(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER), DEFAULT_FRAMES_PER_BURST);
    }

    public static boolean create() {
        created = true;
        return true;
    }

    /**
     * AAudio is usable from Android 8.1 on.
     */
    public static boolean isAAudioSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    public static boolean setAPI(int apiType) {
        if (!created) {
            return false;
        }
        api = apiType;
        return true;
    }

    /**
     * Switching on needs an engine; switching off always succeeds.
     */
    public static boolean setEffectOn(boolean isEffectOn) {
        if (isEffectOn && !created) {
            return false;
        }
        effectOn = isEffectOn;
        return true;
    }

    public static void delete() {
        effectOn = false;
        created = false;
    }

    /**
     * Gain of the monitored voice, 0 to 100; kept across engine re-creation.
     */
    public static void setVolume(int newVolume) {
        volume = newVolume;
    }

    private static int parseOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
