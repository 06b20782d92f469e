/*
 * Captures microphone audio through a TarsosDSP dispatcher running on its own thread, detects
 * pitch in each buffer and passes positive, loud-enough pitches to a PitchListener; when a
 * writable record file is given, it also writes the audio into that file. The mode is fixed in the
 * constructor: the four-argument constructor switches to recording only if the file opens. start
 * builds a fresh dispatcher and thread only when none is running, so stop followed by start
 * creates a new dispatcher. In recording mode, pause and reset leave the microphone running and
 * act only on the recording processors.
 */
package ru.sollenix.vocaberry.sound;

import android.util.Log;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchProcessor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

import ru.sollenix.vocaberry.sound.tarsos.BufferSizeNoLimitAudioDispatcherFactory;
import ru.sollenix.vocaberry.view.AnalyticEvents;

public class PitchDispatcher {

    /**
     * Replaced on each initDispatcher call; the worker thread keeps its own reference, see
     * runDispatcher.
     */
    private AudioDispatcher dispatcher;

    private final AudioSettings audioSettings;
    private final PitchListener pitchListener;
    private final DbThreshold dbThreshold;
    /**
     * Stays MODE_PITCH_ONLY unless setVoiceRecordFile manages to open the file.
     */
    private Mode modeFlag = Mode.MODE_PITCH_ONLY;
    private RandomAccessFile voiceRecordFile;
    private VoiceRecordWriterProcessor voiceRecordWriterProcessor;
    private VoiceEchoProcessor voiceEchoProcessor;
    /**
     * Prevents a second dispatcher thread from being started; only stop clears it.
     */
    private boolean dispatcherStarted = false;
    private int duration;

    enum Mode {
        MODE_PITCH_ONLY,
        MODE_WITH_RECORD_IN_FILE
    }

    public PitchDispatcher(AudioSettings audioSettings, PitchListener pitchListener) {
        this.audioSettings = audioSettings;
        this.pitchListener = pitchListener;
        this.dbThreshold = new DbThreshold();

    }

    /**
     * Duration and the opened file are only stored here and are used later, when initDispatcher
     * builds the record writer.
     */
    public PitchDispatcher(AudioSettings audioSettings, PitchListener pitchListener, File voiceRecordFile, int duration) {
        this(audioSettings, pitchListener);
        this.duration = duration;
        setVoiceRecordFile(voiceRecordFile);
    }

    private void initDispatcher() {
        dispatcher = BufferSizeNoLimitAudioDispatcherFactory.fromDefaultMicrophone(
                audioSettings.getAudioDispatcherSettings().sampleRate(),
                audioSettings.getAudioDispatcherSettings().audioBufferSize(),
                audioSettings.getAudioDispatcherSettings().bufferOverlap());
        Log.i("AUDIOSETTINGS", "getAudioDispatcherSettings: " + audioSettings.getAudioDispatcherSettings());

        // Runs on the dispatcher thread for each analysed buffer, so the listener is called off
        // the caller's thread. A pitch of zero or below means TarsosDSP found no pitch, and
        // buffers below the DbThreshold level count as silence and are dropped.
        final PitchDetectionHandler pitchDetectionHandler = (res, e) -> {
            final float pitchInHz = res.getPitch();
            if (pitchInHz > 0)
                Log.d("VOICE_PITCH", "pitchInHz: " + pitchInHz + " BSPL: " + e.getdBSPL());
            if (pitchInHz > 0 && !e.isSilence(dbThreshold.dbLevel(e.getdBSPL()))) {
                Log.d("VOICE_SECOND_PROBLEM", "pitchInHz: " + pitchInHz);
                pitchListener.change(new Pitch(pitchInHz, System.currentTimeMillis(), (float) e.getdBSPL()));
            }
        };

        // Added before the pitch processor, so the dispatcher, which calls processors in the order
        // they were added, hands each buffer to the writer first.
        if (modeFlag == Mode.MODE_WITH_RECORD_IN_FILE) {
            TarsosDSPAudioFormat dspAudioFormat = dispatcher.getFormat();
            voiceRecordWriterProcessor = new VoiceRecordWriterProcessor(dspAudioFormat, voiceRecordFile, duration);
            dispatcher.addAudioProcessor(voiceRecordWriterProcessor);
        }

        // Takes its sample rate and buffer size from the pitch processor settings, not from the
        // dispatcher settings used above.
        PitchProcessor pitchProcessor = new PitchProcessor(
                audioSettings.getPitchProcessorSettings().pitchEstimationAlgorithm(),
                audioSettings.getPitchProcessorSettings().sampleRate(),
                audioSettings.getPitchProcessorSettings().audioBufferSize(),
                pitchDetectionHandler);
        dispatcher.addAudioProcessor(pitchProcessor);
    }


    /**
     * Ignored in pitch-only mode, and before the first start when no writer exists yet.
     */
    void rewind(int positionBeforeRewind, int positionAfterRewind) {
        if (modeFlag == Mode.MODE_WITH_RECORD_IN_FILE && voiceRecordWriterProcessor != null) {
            voiceRecordWriterProcessor.rewind(positionBeforeRewind, positionAfterRewind);
        }
    }

    public void start() {
        switch (modeFlag) {
            case MODE_PITCH_ONLY:
                if (!dispatcherStarted) {
                    initDispatcher();
                    startDispatcher();
                }
                dispatcherStarted = true;
                break;
            // Unlike pitch-only mode, every call also restarts recording, which is how recording
            // resumes after pause without touching the running dispatcher.
            case MODE_WITH_RECORD_IN_FILE:
                if (!dispatcherStarted) {
                    initDispatcher();
                    startDispatcher();
                    dispatcherStarted = true;
                }
                voiceRecordWriterProcessor.startRecording();
                if (voiceEchoProcessor != null) {
                    voiceEchoProcessor.play();
                }
                break;
        }
    }

    /**
     * stopDispatcher swallows its exceptions, so the flag is still cleared and the next start
     * builds a new dispatcher.
     */
    public void stop() {
        if (dispatcherStarted) {
            stopDispatcher();
        }
        dispatcherStarted = false;
    }

    /**
     * In recording mode the dispatcher keeps running; only the writer and echo processors are
     * reset.
     */
    public void reset() {
        switch (modeFlag) {
            case MODE_PITCH_ONLY:
                stop();
                break;
            case MODE_WITH_RECORD_IN_FILE:
                if (voiceRecordWriterProcessor != null) {
                    voiceRecordWriterProcessor.reset();
                }
                if (voiceEchoProcessor != null) {
                    voiceEchoProcessor.reset();
                }
                break;
        }
    }

    private void setVoiceRecordFile(File audioFile) {
        try {
            // The "rw" mode creates the file if it is missing. On failure the instance stays in
            // pitch-only mode and the error is reported instead of thrown.
            voiceRecordFile = new RandomAccessFile(audioFile, "rw");
            modeFlag = Mode.MODE_WITH_RECORD_IN_FILE;
        } catch (FileNotFoundException e) {
            modeFlag = Mode.MODE_PITCH_ONLY;
            AnalyticEvents.getInstance().report(new Exception("Cannot record voice", e));
            Log.e("VOCABERRY", "Cannot record voice", e);
        }
    }

    /**
     * A pitch-only pause fully stops the dispatcher. A recording-mode pause only stops writing, so
     * pitch events keep reaching the listener.
     */
    public void pause() {
        switch (modeFlag) {
            case MODE_PITCH_ONLY:
                stop();
                break;
            case MODE_WITH_RECORD_IN_FILE:
                if (voiceRecordWriterProcessor != null) {
                    voiceRecordWriterProcessor.stopRecording();
                }
                if (voiceEchoProcessor != null) {
                    voiceEchoProcessor.pause();
                }
                break;
        }
    }

    private void startDispatcher() {
        switch (modeFlag) {
            case MODE_PITCH_ONLY:
                runDispatcher();
                break;
            case MODE_WITH_RECORD_IN_FILE:
                runDispatcher();
                break;
        }
    }

    private void runDispatcher() {
        // Held in a local so the thread runs, and on failure stops, the dispatcher it was started
        // with, even if a later initDispatcher replaces the field.
        final AudioDispatcher currentDispatcher = dispatcher;
        new Thread(() -> {
            Log.i("DISPATCHER", "start dispatcher.run()");
            try {
                currentDispatcher.run();
            } catch (Error e) {
                AnalyticEvents.getInstance().log(e.getMessage());
                if (!currentDispatcher.isStopped()) {
                    currentDispatcher.stop();
                }
                Log.w("DISPATCHER", "dispatcher.run() failed", e);
            }
            Log.i("DISPATCHER", "end dispatcher.run()");

        }).start();
    }

    private void stopDispatcher() {
        try {
            dispatcher.stop();
        } catch (Exception ex) {
            Log.w("DISPATCHER", ex.getMessage(), ex);
        }
    }

    /**
     * Only writes the level into the AudioSettings object passed to the constructor.
     */
    public void setMicrophoneSensitivity(double dbLvl) {
        audioSettings.setDbLevel(dbLvl);
    }

    public void setVoiceVolume(float volume) {
        if (modeFlag == Mode.MODE_WITH_RECORD_IN_FILE && voiceEchoProcessor != null) {
            voiceEchoProcessor.setVolume(volume);
        }
    }


}
