/*
 * Contract between the game sound settings dialog and its host. The dialog calls
 * onTonalitySelected as soon as a tonality is chosen and onApplySettings with every value together
 * when it is dismissed.
 */
package ru.sollenix.vocaberry.view.game.dialog;

import androidx.core.util.Pair;

import ru.sollenix.vocaberry.domain.music.Tonality;

public interface GameSoundSettingsDialogListener {

    void onMicrophoneSensitivityChanged(double value);

    void onVoiceVolumeChanged(float value);

    void onVocalTrackVolumeChange(int value);

    void onDifficulty(float value);

    void onTonalitySelected(Pair<Tonality, Integer> value, float temp);

    void onTempChanged(float value, Integer offset);

    void onMusicVolumeChanged(float value);

    void onApplySettings(Pair<Tonality, Integer> tonality, float temp, float musicVolume,float sensitivity, int vocalTrackVolume, float difficulty,int ownVoiceVolume);

    void onOwnVoiceVolumeChanged(int value);
}
