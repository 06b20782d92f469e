/*
 * Probes whether the device can open a mono, 16-bit microphone AudioRecord at the given sample
 * rate and buffer size, and releases the recorder whatever the outcome.
 */
package ru.sollenix.vocaberry.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class PropperSoundSettingsHardCheck {
    private final int sampleRate;
    private final int bufferSize;

    public PropperSoundSettingsHardCheck(int sampleRate, int bufferSize) {
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
    }

    /**
     * Only delegates to check; no pitch algorithm is involved.
     */
    public boolean checkWithPitchAlhorithm() {
        return check();
    }
    public boolean check() {
        AudioRecord audioRecord = null;

        try {
            // The buffer argument is in bytes, so 2 * bufferSize holds bufferSize 16-bit samples;
            // for example, 1024 samples need 2048 bytes.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 2 * bufferSize);

            // the state tells whether the recorder could be initialized with these parameters
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
        } catch (IllegalArgumentException e) {
            Log.e("AUDIO_RECORD", String.valueOf(e.getMessage()), e);
            return false;
        } finally {
            // Runs after the early returns too, so a recorder that failed to initialize is still
            // released.
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
        return true;
    }
}
