/*
 * Loads the game's microphone sensitivity and its music and voice volumes from the private
 * "SOUND_SETTINGS" preferences, with defaults from C.SHARED_SETTINGS for keys that are absent.
 * Values are read once, so an existing instance does not see later preference changes.
 */
package ru.sollenix.vocaberry.sound;

import android.content.Context;
import android.content.SharedPreferences;

import ru.sollenix.vocaberry.domain.C;

public class GameAudioSettings {

    private Double dbLevel;
    private Float musicVolume;
    private Float voiceVolume;

    public static GameAudioSettings getGameAudioSettings(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SOUND_SETTINGS",
                                                                            Context.MODE_PRIVATE);
        // The dB level is stored as a float in preferences and widened to double here.
        return new GameAudioSettings(
                (double) sharedPreferences.getFloat("DB_LEVEL", C.SHARED_SETTINGS.GAME_MIC_SENSITIVITY_DEFAULT),
                sharedPreferences.getFloat("GAME_MUSIC_VOLUME", C.SHARED_SETTINGS.GAME_MUSIC_VOLUME_DEFAULT),
                sharedPreferences.getFloat("GAME_VOICE_VOLUME", C.SHARED_SETTINGS.GAME_VOICE_VOLUME_DEFAULT)
        );
    }

    /**
     * Private, so instances come only from getGameAudioSettings.
     */
    private GameAudioSettings(Double dbLevel, Float musicVolume, Float voiceVolume) {
        this.dbLevel = dbLevel;
        this.musicVolume = musicVolume;
        this.voiceVolume = voiceVolume;
    }

    public Double getDbLevel() {
        return dbLevel;
    }

    public Float getMusicVolume() {
        return musicVolume;
    }

    public Float getVoiceVolume() {
        return voiceVolume;
    }
}
