/*
 * Plays a MIDI exercise through a shared MediaPlayer while a PitchDispatcher feeds detected voice
 * pitches, stamped with the player's time, into a VoiceProgress that VbExerciseProgress scores.
 * The constructor writes the MIDI to a temporary file in cacheDir, loads and prepares the player
 * from it, builds the tick clock, representer and progress objects, and reports INITIALIZED. After
 * that, play, pause, stop, reset and seeks drive the player, dispatcher and representer together
 * and report each state change. When playback completes, the final result goes to the listener;
 * the engine also sums short gaps between pitch callbacks and flags, through LiveData, times that
 * fall inside second-list notes.
 */
package ru.sollenix.vocaberry.sound;

import android.media.MediaPlayer;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.utils.MediaPlayerHelpers;
import ru.sollenix.vocaberry.utils.VbNoteSuccessManager;
import ru.sollenix.vocaberry.view.AnalyticEvents;

public class VocaBerryMidiEngine implements VocaBerryEngine {

    private final MediaPlayer mediaPlayer;
    private final EngineStateChangeListener stateChangeListener;

    private final File file;
    private final CurrentTick currentTick;
    private final VisibleEntityRepresenter representer;
    private VoiceProgress voiceProgress;
    private File voiceRecordFile;
    private final VbExerciseProgress exerciseProgress;
    private ExerciseRecord exerciseRecord;
    private final File cacheDir;
    private final VbEngineListener vbEngineListener;
    private PitchDispatcher pitchDispatcher;
    /**
     * Replaced by setVoiceVolume with the value returned by changeVocalTrackVolume.
     */
    private VbMidiFile vbMidiFile;
    private GameAudioSettings gameAudioSettings;
    private LessonCalcResultSettings settings;
    /**
     * Notes checked by isNeedReady; taken once from the MIDI file in the constructor.
     */
    private List<VbNote> secondNoteList;

    /**
     * Wall-clock time of the previous getMediaPlayerCurrentPosition call; 0 means no call yet.
     */
    long prevTimeMS = 0;


    public VocaBerryMidiEngine(VbMidiFile vbMidiFile,
                               AudioSettings audioSettings,
                               LessonCalcResultSettings settings,
                               File cacheDir,
                               VbEngineListener vbEngineListener,
                               boolean withRecordInFile,
                               GameAudioSettings gameAudioSettings,
                               EngineStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
        this.settings = settings;
        this.vbMidiFile = vbMidiFile;

        this.vbEngineListener = vbEngineListener;

        // The player comes from a shared helper, so it is reset first to drop any source left by
        // an earlier user.
        mediaPlayer = MediaPlayerHelpers.getInstance().getMediaPlayer();
        mediaPlayer.reset();
        this.cacheDir = cacheDir;
        this.gameAudioSettings = gameAudioSettings;

        secondNoteList = vbMidiFile.secondNoteList();

        try {
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);

            // The MIDI data has to exist as a real file because the player is loaded from its file
            // descriptor; the same file is reused by reset and passed to ExerciseRecord.
            file = File.createTempFile(UUID.randomUUID().toString(), ".mid", cacheDir);

            new MidiToFile(vbMidiFile.getMidiFormat()).writeToFile(file);

            // The stream is closed right after prepare, once the player has taken the descriptor.
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                mediaPlayer.setDataSource(fileInputStream.getFD());
                mediaPlayer.prepare();
            }

            currentTick = new CurrentTick(mediaPlayer);
            voiceProgress = new VoiceProgress();

            // Must run before VbExerciseProgress is built, because exerciseRecord is passed to it.
            // If creating the record file fails, exerciseRecord and voiceRecordFile stay null.
            initExerciseRecord();

            // The settings are pushed to the shared VbNoteSuccessManager instance before the
            // progress object is created.
            VbNoteSuccessManager.getInstance().setSettings(settings);
            exerciseProgress = new VbExerciseProgress(vbMidiFile, settings, voiceProgress, exerciseRecord);

            representer = new VisibleEntityRepresenter(currentTick, vbEngineListener::onShow);

            // Called with each detected pitch; pitches that arrive while the player is not playing
            // are dropped.
            PitchListener pitchListener = pitchInHz -> {
                if (isPlaying()) {
                    VbVoice voice = new VbVoice(
                            pitchInHz.hz(),
                            currentTick.msWithDelay(audioSettings.bufferSizeDelayMs()));
                    voiceProgress.addVoice(voice);
                    // Считаем сколько длится слог вне зависимости от результатов распознавания
                    if (currentTick.ms() >= intervalDuration) {
                        // This is the gap since the previous callback. For example, callbacks at
                        // 1000, 1040 and 1300 ms give gaps of 40 (kept) and 260 (dropped by the
                        // 100 ms limit). The first callback measures from 0, so a first callback
                        // at 1000 ms gives 1000 and is dropped too.
                        long _duration = (long) (currentTick.ms() - intervalDuration);
                        if (_duration <= 100) {
                            vbVoices.add(_duration);
                        }
                    }

                    // Updated even when the gap was skipped, so after a backward seek (ms below
                    // intervalDuration) counting resumes from the new position.
                    intervalDuration = currentTick.ms();
                }
            };

            // With a record file, the dispatcher also receives the file and the track duration;
            // voiceRecordFile is null here if initExerciseRecord failed.
            if (withRecordInFile) {
                pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener, voiceRecordFile, mediaPlayer.getDuration());
            } else {
                pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener);
            }

            // This listener replaces the one set earlier. The result is read before the dispatcher
            // stops, then onFinish runs, and only then is FINISHED reported.
            mediaPlayer.setOnCompletionListener(mp -> {
                VbExerciseResult result = exerciseProgress.result();

                pitchDispatcher.stop();
                vbEngineListener.onFinish(result);
                sendStateChangedInListener(EngineState.FINISHED);
            });
            sendStateChangedInListener(EngineState.INITIALIZED);
        } catch (Exception e) {
            // Any failure while building, such as file I/O or prepare, surfaces as an unchecked
            // exception, so no half-built engine is returned.
            throw new RuntimeException(e);
        }
    }


    public VocaBerryMidiEngine(VbMidiFile vbMidiFile,
                               AudioSettings audioSettings,
                               LessonCalcResultSettings settings,
                               File cacheDir,
                               VbEngineListener vbEngineListener,
                               boolean withRecordInFile,
                               GameAudioSettings gameAudioSettings) {
        this(vbMidiFile, audioSettings, settings, cacheDir, vbEngineListener, withRecordInFile, gameAudioSettings, null);
    }

    /**
     * Does nothing when the engine was built without a state listener, as with the shorter
     * constructor.
     */
    private void sendStateChangedInListener(EngineState state) {
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(state);
            Log.d("ENGINE_STATE_TAG", String.format("Engine state changed, current state is %s", state.name()));
        }
    }

    /**
     * Returns the player position smoothed by wall-clock time. If this call comes within 50 ms of
     * the previous one, the elapsed time is added; for example, position 1000 with the previous
     * call 30 ms ago returns 1030, while 80 ms ago returns 1000. The first call adds nothing.
     */
    @Override
    public int getMediaPlayerCurrentPosition() {
        int mediaPlayerDur = mediaPlayer.getCurrentPosition();

        int diff = 0;
        if (prevTimeMS > 0) {
            diff = (int) (System.currentTimeMillis() - prevTimeMS);
        }

        prevTimeMS = System.currentTimeMillis();

        if (diff <= 50) {
            mediaPlayerDur += diff;
        }

        return mediaPlayerDur;
    }

    @Override
    public VoiceProgress voiceProgress() {
        return voiceProgress;
    }

    @Override
    public VbExerciseProgress exerciseProgress() {
        return exerciseProgress;
    }

    @Override
    public void setVoiceProgress(VoiceProgress voiceProgress) {
        this.voiceProgress = voiceProgress;
    }

    /**
     * Does nothing if already playing. The dispatcher starts before the player so pitch capture is
     * running when the music begins.
     */
    @Override
    public void play() {
        try {
            if (!isPlaying()) {
                pitchDispatcher.start();

                mediaPlayer.start();
                // Writes the tick's own current value back to it once the player is running.
                currentTick.setInMs(currentTick.ms());

                representer.start();

                // The new progress segment starts at the current position, so a resumed run begins
                // where it left off.
                voiceProgress.startNewProgress(currentTick.ms());

                // Saved game audio settings are applied again on every start.
                setSoundSettings();
                sendStateChangedInListener(EngineState.PLAYING);
            }
        } catch (Exception e) {
            Log.e(VocaBerryMidiEngine.class.getSimpleName(), "error: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            pitchDispatcher.pause();
            representer.pause();

            // The partial result up to the current position goes to onPause; nothing happens if
            // the engine is not playing.
            VbExerciseResult exerciseResult = exerciseProgress.resultBeforeStop(currentTick.ms());
            vbEngineListener.onPause(exerciseResult);
            sendStateChangedInListener(EngineState.PAUSED);
        }
    }

    /**
     * MediaPlayer.reset returns the player to its idle state, so it has to be given the same
     * temporary MIDI file and prepared again. Errors are only logged, which can leave the player
     * unprepared. No state change is reported.
     */
    @Override
    public void reset() {
        try {
            pitchDispatcher.reset();
            mediaPlayer.reset();
            representer.reset();
            voiceProgress.clear();

            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                mediaPlayer.setDataSource(fileInputStream.getFD());
                mediaPlayer.prepare();
            }
        } catch (Exception e) {
            Log.e("RESET_ERROR", e.getMessage(), e);
        }
    }

    private float intervalDuration = 0;
    private List<Long> vbVoices = new ArrayList<>();

    /**
     * Returns true when currentMs falls inside any second-list note, both ends included. For
     * example, a note starting at 2000 with duration 500 covers 2000 through 2500, so 2500 returns
     * true and 2501 does not. A null or empty list returns false.
     */
    public boolean isNeedReady(long currentMs) {
        boolean isNeedReady = false;
        if (this.secondNoteList != null) {
            if (!this.secondNoteList.isEmpty()) {
                for (VbNote note : this.secondNoteList) {
                    long startMs = note.startMs();
                    long endMs = note.startMs() + note.durationMs();
                    if (startMs <= currentMs && currentMs <= endMs) {
                        isNeedReady = true;
                        break;
                    }
                }
            }
        }
        return isNeedReady;
    }

    /**
     * Creates the temporary voice recording file and an ExerciseRecord pointing at both the MIDI
     * file and that recording. Failures are logged and reported, not thrown, so construction
     * continues without a record.
     */
    private void initExerciseRecord() {
        try {
            voiceRecordFile = File.createTempFile(UUID.randomUUID().toString(), ".vrec", cacheDir);
            exerciseRecord = new ExerciseRecord(file.getAbsolutePath(), voiceRecordFile.getAbsolutePath());
        } catch (IOException e) {
            Log.e(VocaBerryMidiEngine.class.getSimpleName(), "error record: " + e.getMessage());
            AnalyticEvents.getInstance().report(new Exception("Cannot record Exercise", e));
        }
    }

    @Override
    public void changeCalcDifficulty(float difficulty) {
        settings.changeCalcDifficulty(difficulty);
    }


    @Override
    public void rewindProgressInTicks(int currentProgress) {
        Log.d("ScrollProblem", "currentTick.get().intValue() + progress = " + (currentTick.ms().intValue() + currentProgress));
        setProgressInMs(currentTick.ms().intValue() + currentProgress);
    }

    @Override
    public int getProgressInMs() {
        return currentTick.ms().intValue();
    }

    @Override
    public void setProgressInMs(int newProgress) {
        // Player positions before and after moving the tick are passed to the dispatcher so it
        // sees the jump. The representer then refreshes once, which also updates the view while
        // paused.
        int beforeTick = mediaPlayer.getCurrentPosition();
        currentTick.setInMs((long) newProgress);
        int afterTick = mediaPlayer.getCurrentPosition();
        pitchDispatcher.rewind(beforeTick, afterTick);

        representer.runOnce();
    }

    @Override
    public void stop() {
        // The player is paused, not stopped, so it stays prepared. STOPPED is reported after the
        // dispatcher and representer are shut down.
        if (isPlaying()) {
            mediaPlayer.pause();
        }
        pitchDispatcher.stop();
        representer.reset();
        sendStateChangedInListener(EngineState.STOPPED);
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
        // The MIDI object is replaced with the one returned for the new vocal volume; the value is
        // truncated to int here, while the dispatcher gets the float.
        vbMidiFile = vbMidiFile.changeVocalTrackVolume((int) voiceVolume);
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
        // This listener only adds voices; it does not record gaps for getSignDurationSec the way
        // the constructor's listener does.
        PitchListener pitchListener = pitchInHz -> {
            if (isPlaying()) {
                VbVoice voice = new VbVoice(
                        pitchInHz.hz(),
                        currentTick.msWithDelay(audioSettings.bufferSizeDelayMs()));
                voiceProgress.addVoice(voice);
            }
        };

        // Playing state is captured before the old dispatcher stops, so only a running session
        // restarts capture. The new dispatcher always gets voiceRecordFile and the duration.
        boolean wasPlaying = isPlaying();
        pitchDispatcher.stop();
        pitchDispatcher = new PitchDispatcher(audioSettings, pitchListener, voiceRecordFile, mediaPlayer.getDuration());
        if (wasPlaying) {
            pitchDispatcher.start();
        }
    }

    @Override
    public VbExerciseResult getVbExerciseResult() {
        return exerciseProgress.result();
    }


    @Override
    public void setCurrentMs(long currentMs) {
        // postValue can be called from any thread; observers receive the latest posted value on
        // the main thread.
        liveReadyEvent.postValue(isNeedReady(currentMs));
    }

    private MutableLiveData<Boolean> liveReadyEvent = new MutableLiveData<>();

    @Override
    public LiveData<Boolean> getLiveReadyEvent() {
        return liveReadyEvent;
    }

    /**
     * Sums the kept callback gaps in ms and converts to seconds; for example, gaps of 40 and 60
     * give 0.1.
     */
    @Override
    public float getSignDurationSec() {
        float signDurationSec = 0;
        for (Long duration : vbVoices) {
            signDurationSec += (float) duration;
        }

        Log.d(VocaBerryEngine.class.getSimpleName(), "signDurationSec: " + signDurationSec / 1000);

        return signDurationSec / 1000;
    }

    @Override
    public void setNewMidiFile(VbMidiFile vbMidiFile) {

    }


}
