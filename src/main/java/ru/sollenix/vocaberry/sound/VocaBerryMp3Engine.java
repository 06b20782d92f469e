/*
 * Plays an audio file given by Uri through its own MediaPlayer and feeds detected voice pitches,
 * stamped with the player's time, into a VoiceProgress. The constructor prepares the player,
 * builds the tick clock, representer and pitch dispatcher, optionally sets up a voice recording
 * file, and reports INITIALIZED. play, pause, stop, reset and seeks drive the player, dispatcher
 * and representer together, reporting state changes to an optional listener. Scoring members give
 * no result here: exerciseProgress, getVbExerciseResult and getLiveReadyEvent return null, and
 * getSignDurationSec returns 0.
 */
package ru.sollenix.vocaberry.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import ru.sollenix.vocaberry.view.AnalyticEvents;

public class VocaBerryMp3Engine implements VocaBerryEngine {

    public VocaBerryMp3Engine(Context context,
                              Uri uri,
                              AudioSettings audioSettings,
                              LessonCalcResultSettings settings,
                              File cacheDir,
                              VbEngineListener vbEngineListener,
                              boolean withRecordInFile,
                              GameAudioSettings gameAudioSettings,
                              EngineStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
        Log.d("VOICE_SECOND_PROBLEM","VocaBerryMidiEngine.ctor()");
        this.vbEngineListener = vbEngineListener;

        // A new player is created per engine, unlike the shared player used by the MIDI engine.
        mediaPlayer = new MediaPlayer();
        this.uri = uri;
        this.cacheDir = cacheDir;
        this.context = context;
        this.gameAudioSettings = gameAudioSettings;

        try {
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            // The source is read straight from the Uri through the context, so no temporary copy
            // is written.
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();

            currentTick = new CurrentTick(mediaPlayer);

            voiceProgress = new VoiceProgress();

            // The recording file is only created when recording is asked for; otherwise
            // voiceRecordFile stays null.
            if (withRecordInFile) {
                initExerciseRecord();
            }

            representer = new VisibleEntityRepresenter(currentTick, vbEngineListener::onShow);
            Log.d("VOICE_SECOND_PROBLEM","VocaBerryMidiEngine.this: "+this);
            // Stamps each pitch with the tick time shifted by the buffer-size delay; pitches
            // arriving while the player is not playing are dropped.
            PitchListener pitchListener = pitchInHz -> {
                if (isPlaying()) {
                    VbVoice voice = new VbVoice(
                            pitchInHz.hz(),
                            currentTick.msWithDelay(audioSettings.bufferSizeDelayMs()));
                    voiceProgress.addVoice(voice);
                }
            };
            Log.d("VOICE_SECOND_PROBLEM","pitchListener.this: "+pitchListener);
            if (withRecordInFile) {
                pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener, voiceRecordFile, mediaPlayer.getDuration());
            } else {
                pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener);
            }

            // This listener replaces the release listener set above. FINISHED is reported before
            // the dispatcher stops, and no result is delivered on completion.
            mediaPlayer.setOnCompletionListener(mp -> {
                sendStateChangedInListener(EngineState.FINISHED);
                pitchDispatcher.stop();

            });
            sendStateChangedInListener(EngineState.INITIALIZED);
        } catch (Exception e) {
            // The player is released before rethrowing, so a failed construction does not keep it.
            mediaPlayer.release();
            throw new RuntimeException(e);
        }
    }

    public VocaBerryMp3Engine(Context context,
                              Uri uri,
                              AudioSettings audioSettings,
                              LessonCalcResultSettings settings,
                              File cacheDir,
                              VbEngineListener vbEngineListener,
                              boolean withRecordInFile,
                              GameAudioSettings gameAudioSettings) {
        this(context, uri, audioSettings, settings, cacheDir, vbEngineListener, withRecordInFile, gameAudioSettings, null);
    }

    private final MediaPlayer mediaPlayer;
    private final EngineStateChangeListener stateChangeListener;

    private final CurrentTick currentTick;
    private final VisibleEntityRepresenter representer;
    private VoiceProgress voiceProgress;
    private File voiceRecordFile;
    private ExerciseRecord exerciseRecord;
    private final Uri uri;
    private final File cacheDir;
    private final VbEngineListener vbEngineListener;
    private PitchDispatcher pitchDispatcher;
    private GameAudioSettings gameAudioSettings;
    private final Context context;

    private void sendStateChangedInListener(EngineState state){
        if(stateChangeListener != null) {
            stateChangeListener.onStateChanged(state);
            Log.d("ENGINE_STATE_TAG", String.format("Engine state changed, current state is %s", state.name()));
        }
    }

    @Override
    public VoiceProgress voiceProgress() {
        return voiceProgress;
    }

    @Override
    public void setVoiceProgress(VoiceProgress voiceProgress) {
        this.voiceProgress = voiceProgress;
    }

    @Override
    public void play() {
        try {
            // PLAYING is reported before the dispatcher and player actually start.
            if(!isPlaying()) {
                sendStateChangedInListener(EngineState.PLAYING);
                pitchDispatcher.start();

                mediaPlayer.start();
                representer.start();

                // The new progress segment starts at the current position, and the saved sound
                // settings are applied again on each start.
                voiceProgress.startNewProgress(currentTick.ms());
                setSoundSettings();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        if(isPlaying()){
            // PAUSED is reported first, and no partial result is produced on pause.
            sendStateChangedInListener(EngineState.PAUSED);
            mediaPlayer.pause();
            pitchDispatcher.pause();
            representer.pause();
        }
    }

    /**
     * After MediaPlayer.reset the Uri source must be set and prepared again. STOPPED is reported
     * only if that succeeds; otherwise the error is just logged.
     */
    @Override
    public void reset() {
        try {
            pitchDispatcher.reset();
            mediaPlayer.reset();
            representer.reset();
            voiceProgress.clear();

            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
            sendStateChangedInListener(EngineState.STOPPED);
        } catch (Exception e) {
            Log.e("RESET_ERROR",e.getMessage(),e);
        }

    }

    private void initExerciseRecord() {
        try {
            voiceRecordFile = File.createTempFile(UUID.randomUUID().toString(), ".vrec", cacheDir);
            // The record holds only the voice file; the first path is null because there is no
            // MIDI file for this engine.
            exerciseRecord = new ExerciseRecord(null, voiceRecordFile.getAbsolutePath());
        } catch (IOException e) {
            AnalyticEvents.getInstance().report(new Exception("Cannot record Exercise", e));
        }
    }

    @Override
    public void rewindProgressInTicks(int currentProgress) {
        Log.d("ScrollProblem", "currentTick.get().intValue() + progress = " + (currentTick.ms().intValue() + currentProgress));
        setProgressInMs(currentTick.ms().intValue() + currentProgress);
    }

    /**
     * Returns the raw player position with no wall-clock smoothing.
     */
    @Override
    public int getMediaPlayerCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getProgressInMs() {
        return currentTick.ms().intValue();
    }

    @Override
    public void setProgressInMs(int newProgress) {
        // Player positions before and after moving the tick are passed to the dispatcher so it
        // sees the jump. The representer then refreshes once, even while paused.
        int beforeTick = mediaPlayer.getCurrentPosition();
        currentTick.setInMs((long) newProgress);
        int afterTick = mediaPlayer.getCurrentPosition();
        pitchDispatcher.rewind(beforeTick, afterTick);

        representer.runOnce();
    }

    @Override
    public void stop() {
        // STOPPED is sent first; the media player is paused, not stopped.
        sendStateChangedInListener(EngineState.STOPPED);
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        pitchDispatcher.stop();
        representer.reset();
    }

    @Override
    public void setMusicVolume(float musicVolume) {
        mediaPlayer.setVolume(musicVolume, musicVolume);
    }

    @Override
    public void setMicrophoneSensitivity(double microphoneSensitivity) {
        pitchDispatcher.setMicrophoneSensitivity(microphoneSensitivity);
    }

    @Override
    public void setVoiceVolume(float voiceVolume) {
        pitchDispatcher.setVoiceVolume(voiceVolume);
    }

    @Override
    public void setGameAudioSettings(GameAudioSettings gameAudioSettings) {
        this.gameAudioSettings = gameAudioSettings;
    }

    @Override
    public void setSoundSettings() {
        // Without saved settings the current volumes and sensitivity are kept.
        if (gameAudioSettings == null) return;
        setMusicVolume(gameAudioSettings.getMusicVolume());
        setMicrophoneSensitivity(gameAudioSettings.getDbLevel());
        setVoiceVolume(gameAudioSettings.getVoiceVolume());
    }

    @Override
    public long durationInMs() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void setAudioSettings(AudioSettings audioSettings) {
        // Unlike the constructor, the choice of recorder here depends on whether a record file
        // exists, not on the original flag. Capture restarts only if the player is still playing
        // after the old dispatcher stops.
        PitchListener pitchListener = pitchInHz -> {
            if (isPlaying()) {
                VbVoice voice = new VbVoice(
                        pitchInHz.hz(),
                        currentTick.msWithDelay(audioSettings.bufferSizeDelayMs()));
                voiceProgress.addVoice(voice);
            }
        };
        Log.d("VOICE_SECOND_PROBLEM","pitchListener.this: "+pitchListener);
        // Replaces the dispatcher, recording in a file only when a record file exists.
        pitchDispatcher.stop();
        if (voiceRecordFile != null) {
            pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener, voiceRecordFile, mediaPlayer.getDuration());
        } else {
            pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener);
        }
        if (isPlaying()) {
            pitchDispatcher.start();
        }
    }

    /**
     * exerciseProgress() returns null for this engine, so this returns null.
     */
    @Override
    public VbExerciseResult getVbExerciseResult() {
        VbExerciseProgress exerciseProgress = this.exerciseProgress();
        if (exerciseProgress == null) {
            return null;
        }
        return exerciseProgress.result();
    }

    @Override
    public void setCurrentMs(long currentMs) {

    }

    @Override
    public void changeCalcDifficulty(float difficulty) {
    }

    @Override
    public void setNewMidiFile(VbMidiFile vbMidiFile) {

    }

    @Override
    public VbExerciseProgress exerciseProgress() {
        return null;
    }

    @Override
    public LiveData<Boolean> getLiveReadyEvent() {
        return null;
    }

    @Override
    public float getSignDurationSec() {
        return 0;
    }
}
