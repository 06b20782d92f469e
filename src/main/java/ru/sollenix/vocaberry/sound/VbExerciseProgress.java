/*
 * Bundles a MIDI file, scoring settings, the voice samples gathered so far and an exercise record,
 * and builds a VbExerciseResult from them on demand. result() scores every vocal note.
 * resultBeforeStop(ms) passes a stop time, so only notes that ended by then are scored.
 */
package ru.sollenix.vocaberry.sound;

import java.util.List;

public class VbExerciseProgress {

    private final VbMidiFile midiFile;
    private final LessonCalcResultSettings settings;
    private final VoiceProgress voiceProgress;
    private final ExerciseRecord exerciseRecord;

    public VbExerciseProgress(VbMidiFile midiFile,
                              LessonCalcResultSettings settings,
                              VoiceProgress voiceProgress,
                              ExerciseRecord exerciseRecord) {
        this.midiFile = midiFile;
        this.settings = settings;
        this.voiceProgress = voiceProgress;
        this.exerciseRecord = exerciseRecord;
    }

    public VbExerciseResult result() {
        // Reads voiceProgress.voiceList() on each call, so samples added since an earlier call
        // appear in this result.
        return new VbExerciseResult(
            midiFile,
            voiceProgress.voiceList(),
            settings,
            exerciseRecord);
    }

    public VbExerciseResult resultBeforeStop(Long currentMs) {
        // With no null check here, a null currentMs gives the same all-notes scoring as result().
        return new VbExerciseResult(
            midiFile,
            voiceProgress.voiceList(),
            settings,
            currentMs,
            exerciseRecord);
    }

    public List<VbVoice> getVoiceList() {
        return this.voiceProgress.voiceList();
    }
}
