/*
 * Reads the device's native output sample rate and frames per buffer from AudioManager, falling
 * back to 44100 Hz and 256 frames. The getters only return values after invoke, which fills the
 * fields and returns this for chaining.
 */
package ru.sollenix.vocaberry.sound;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

public class SystemSampleRateAndBufferSizes {
    private Context context;
    private Integer bufferSize;
    private Integer sampleRate;
    private Integer minBufferSize;

    public SystemSampleRateAndBufferSizes(Context context) {
        this.context = context;
    }

    /**
     * Unboxes the Integer, so calling this before invoke throws NullPointerException.
     */
    public int getBufferSize() {
        return bufferSize;
    }

    public Integer getSampleRate() {
        return sampleRate;
    }

    public Integer getMinBufferSize() {
        return minBufferSize;
    }

    public SystemSampleRateAndBufferSizes invoke() {
        String samplerateString = null, bufferSizeString = null;
        // Set to 256 on every invoke; it is never read from the device.
        minBufferSize = 256;

        // The properties are only queried on API 17 and later; older devices get the defaults
        // below.
        if (Build.VERSION.SDK_INT >= 17) { // API level 17
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            samplerateString = audio.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            bufferSizeString = audio.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
        }

        android.util.Log.d("SOUND", "systemSamplerateString: " + samplerateString + " bufferSize: " + bufferSizeString);
        if (bufferSizeString == null) {
            bufferSizeString = "256";
        }
        if (samplerateString == null) {
            samplerateString = "44100";
        }

        // Integer.valueOf throws NumberFormatException if a property is not a plain integer.
        sampleRate = Integer.valueOf(samplerateString);
        bufferSize = Integer.valueOf(bufferSizeString);
        Log.d("SOUND", "samplerateString: " + sampleRate + " bufferSize: " + bufferSize);
        return this;
    }
}
