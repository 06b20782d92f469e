/*
 * Links the microphone to note detection. start opens a TarsosDSP dispatcher on the default
 * microphone with the dispatcher settings and attaches an FFT-based PitchProcessor. Each analyzed
 * buffer with a positive pitch above the silence level becomes a NoteSign that is pushed into
 * LastNotes. The NoteListener is told only when all recent notes agree. The dispatcher runs on its
 * own thread until stop is called, so start must come before stop.
 */
package ru.sollenix.vocaberry.sound;

import android.util.Log;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchDetectionResult;
import be.tarsos.dsp.pitch.PitchProcessor;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class NoteDispatcher {

    /**
     * Assigned only in start; stop relies on it being set.
     */
    private AudioDispatcher dispatcher;

    private final AudioSettings audioSettings;
    private final NoteListener noteListener;
    private final LastNotes lastNotes;


    /**
     * holdingForSamples sizes the LastNotes window, which controls how many matching detections
     * are needed before the listener fires.
     */
    public NoteDispatcher(AudioSettings audioSettings, final Long holdingForSamples, final NoteListener noteListener) {
        this.audioSettings = audioSettings;
        this.noteListener = noteListener;
        this.lastNotes = new LastNotes(holdingForSamples);
    }

    public void start() {

        //Create a dispatcher for the microphone sound
        dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(
                audioSettings.getAudioDispatcherSettings().sampleRate(),
                audioSettings.getAudioDispatcherSettings().audioBufferSize(),
                audioSettings.getAudioDispatcherSettings().bufferOverlap()
        );

        //set a handler that will be triggered after each analyzed sample,
        //it reports a note once the last detected notes are all the same.
        PitchDetectionHandler handler = (PitchDetectionResult pitchDetectionResult, AudioEvent audioEvent) -> {
            // A non-positive pitch means the processor found no pitch in this buffer; such buffers
            // are skipped.
            final float pitchInHz = pitchDetectionResult.getPitch();

            // dbLevel is the silence threshold; quiet buffers are ignored even when a pitch is
            // estimated.
            if (pitchInHz > 0 && !audioEvent.isSilence(audioSettings.dbLevel())) {
                Log.i("Test", "pitchInHz: " + pitchInHz);

                NoteSign noteSign = NoteSign.fromFrequency(pitchInHz);
                lastNotes.add(noteSign);
                // This fires on every buffer while the window stays uniform, so the listener can
                // receive the same note repeatedly; it runs on the dispatcher thread, not the
                // caller's.
                if (lastNotes.allSame()) {
                    this.noteListener.change(noteSign);
                }

            }

        };

        //Create the pitch algorithm processor and add that to the dispatcher
        PitchProcessor p = new PitchProcessor(
                audioSettings.getPitchProcessorSettings().pitchEstimationAlgorithm(),
                audioSettings.getPitchProcessorSettings().sampleRate(),
                audioSettings.getPitchProcessorSettings().audioBufferSize(),
                handler
        );

        dispatcher.addAudioProcessor(p);
        // dispatcher.run blocks until the stream ends or stop is called, so it gets a dedicated
        // thread to keep start non-blocking.
        new Thread(() -> {
            Log.i("DISPATCHER", "start dispatcher.run()");
            dispatcher.run();
            Log.i("DISPATCHER", "end dispatcher.run()");
        }).start();
    }

    public void stop() {
        dispatcher.stop();
    }


}
