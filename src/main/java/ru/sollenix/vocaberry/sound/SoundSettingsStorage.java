/*
 * Loads and saves AudioSettings in the private SOUND_SETTINGS preferences. getAudioSettings uses
 * the stored values only when all five keys are present. Otherwise it derives settings from the
 * device's reported sample rate, reports them to analytics, saves them and returns them, so later
 * calls read the saved copy. putAudioSettings writes the same five keys.
 */
package ru.sollenix.vocaberry.sound;

import android.content.Context;
import android.content.SharedPreferences;

import be.tarsos.dsp.pitch.PitchProcessor;

import ru.sollenix.vocaberry.view.AnalyticEvents;

public class SoundSettingsStorage {

    private final Context context;

    public SoundSettingsStorage(Context context) {
        this.context = context;
    }

    public AudioSettings getAudioSettings() {
        SharedPreferences prefs = context.getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE);
        if (prefs.contains("SAMPLE_RATE") &&
                prefs.contains("BUFFER_SIZE") &&
                prefs.contains("PITCH_ALG") &&
                prefs.contains("DB_LEVEL") &&
                prefs.contains("BUFFER_OVERLAP")
        ) {
            // The defaults given to the getters do not take effect, since contains has already
            // confirmed every key.
            return getAudioSettings(
                    prefs.getString("PITCH_ALG", ""),
                    prefs.getFloat("DB_LEVEL", 0),
                    prefs.getInt("SAMPLE_RATE", 0),
                    prefs.getInt("BUFFER_SIZE", 0),
                    prefs.getInt("BUFFER_OVERLAP", 0));
        } else {
            // invoke() must run before getSampleRate, which returns null until then.
            SystemSampleRateAndBufferSizes systemInfo = new SystemSampleRateAndBufferSizes(context)
                    .invoke();
            NewAlgMaxSampleRateMinBufferSize settings = new NewAlgMaxSampleRateMinBufferSize(systemInfo.getSampleRate());
            PitchProcessorSettings pitchSettings = settings.audioSettings();
            AudioSettings audioSettings = AudioSettings
                    .defaultSettingsFromBufferSizeAndSampleRate(
                            pitchSettings.audioBufferSize(),
                            pitchSettings.sampleRate());

            AnalyticEvents.getInstance().sendSoundSettings(pitchSettings.audioBufferSize(), pitchSettings.sampleRate());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("PITCH_ALG", audioSettings.getPitchProcessorSettings().pitchEstimationAlgorithmName());
            editor.putInt("SAMPLE_RATE", audioSettings.getAudioDispatcherSettings().sampleRate());
            editor.putInt("BUFFER_SIZE", audioSettings.getAudioDispatcherSettings().audioBufferSize());
            editor.putInt("BUFFER_OVERLAP", audioSettings.getAudioDispatcherSettings().bufferOverlap());
            // Stored as a float, so the double level loses precision on the round trip.
            editor.putFloat("DB_LEVEL", (float) audioSettings.dbLevel());
            // apply writes asynchronously, so the settings are returned without waiting for the
            // disk write.
            editor.apply();
            return audioSettings;
        }
    }

    public void putAudioSettings(AudioSettings audioSettings) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SOUND_SETTINGS", Context.MODE_PRIVATE).edit();
        editor.putString("PITCH_ALG", audioSettings.getPitchProcessorSettings().pitchEstimationAlgorithmName());
        editor.putInt("SAMPLE_RATE", audioSettings.getAudioDispatcherSettings().sampleRate());
        editor.putInt("BUFFER_SIZE", audioSettings.getAudioDispatcherSettings().audioBufferSize());
        editor.putInt("BUFFER_OVERLAP", audioSettings.getAudioDispatcherSettings().bufferOverlap());
        editor.putFloat("DB_LEVEL", (float) audioSettings.dbLevel());
        editor.apply();
    }

    /**
     * The same sample rate and buffer size feed both the pitch processor settings and the
     * dispatcher settings, so a reload cannot restore different values for the two.
     */
    private AudioSettings getAudioSettings(String pea, double dbLvl, int sampleRate, int audioBufferSize, int bufferOverlap) {
        return new AudioSettings(dbLvl,
                new PitchProcessorSettings(
                        getPitchAlg(pea),
                        sampleRate, audioBufferSize),
                new AudioDispatcherSettings(sampleRate, audioBufferSize, bufferOverlap)

        );
    }


    /**
     * An unknown or empty stored name falls back to FFT_YIN instead of failing the load.
     */
    private PitchProcessor.PitchEstimationAlgorithm getPitchAlg(String pea) {
        try {
            return PitchProcessor.PitchEstimationAlgorithm.valueOf(pea);
        } catch (IllegalArgumentException e) { //Можем залогировать
            return PitchProcessor.PitchEstimationAlgorithm.FFT_YIN;
        }
    }
}
