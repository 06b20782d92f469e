package ru.sollenix.vocaberry.sound;

import androidx.lifecycle.LiveData;

/**
 * Contract for a playback and scoring engine: play, pause, stop and reset; position in ms or
 * ticks; music and voice volume; audio, game and microphone settings; the MIDI file in use; and
 * access to the voice samples, the exercise progress and the results. Readiness is published as
 * LiveData, and the scoring difficulty can be changed.
 */
public interface VocaBerryEngine {
    void play();

    void pause();

    void stop();

    void reset();

    boolean isPlaying();

    long durationInMs();

    void rewindProgressInTicks(int newProgress);

    int getProgressInMs();

    void setProgressInMs(int progressInMil);

    int getMediaPlayerCurrentPosition();

    float getSignDurationSec();

    void setNewMidiFile(VbMidiFile newMidiFile);

    void setMusicVolume(float volume);

    void setVoiceVolume(float volume);

    void setSoundSettings();

    LiveData<Boolean> getLiveReadyEvent();

    void setCurrentMs(long newLongTimeMs);

    void setAudioSettings(AudioSettings audioSettings);

    void setGameAudioSettings(GameAudioSettings gameAudioSettings);

    VbExerciseResult getVbExerciseResult();

    void setMicrophoneSensitivity(double microphoneSensitivity);

    VoiceProgress voiceProgress();

    VbExerciseProgress exerciseProgress();

    void setVoiceProgress(VoiceProgress voiceProgress);

    void changeCalcDifficulty(float newDifficulty);
}
