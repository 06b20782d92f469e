/*
 * Scores a sung exercise. Each vocal note of the MIDI file is paired with the voice samples in a
 * VbNoteResult, and the resulting list is wrapped in VbExcerciseAccuracy. A null currentMs scores
 * every note. A set value scores only notes that end at or before it.
 */
package ru.sollenix.vocaberry.sound;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbExcerciseAccuracy;

public class VbExerciseResult {

    private final VbMidiFile midiFile;
    private final List<VbVoice> voiceList;
    private final Long currentMs;
    private final LessonCalcResultSettings settings;
    private final ExerciseRecord exerciseRecord;

    public VbExerciseResult(VbMidiFile midiFile,
                            List<VbVoice> voiceList,
                            LessonCalcResultSettings settings,
                            Long currentMs,
                            ExerciseRecord exerciseRecord) {
        this.midiFile = midiFile;
        // Copies the list, so later changes to the caller's list do not alter this result. A null
        // list throws here.
        this.voiceList = new ArrayList<>(voiceList);
        this.currentMs = currentMs;
        this.settings = settings;
        this.exerciseRecord = exerciseRecord;
    }

    public VbExerciseResult(VbMidiFile midiFile,
                            List<VbVoice> voiceList,
                            LessonCalcResultSettings settings,
                            ExerciseRecord exerciseRecord) {
        this(midiFile, voiceList, settings, null, exerciseRecord);
    }

    public VbExcerciseAccuracy exerciseAccuracy() {
        // E.g. with currentMs 5000, a note ending at 4800 is scored, while a note ending at 5200
        // and all later notes are left out.
        if (currentMs == null) {
            return new VbExcerciseAccuracy(byEachNote());
        } else {
            return new VbExcerciseAccuracy(byEachNoteBeforeMs(currentMs));
        }
    }

    private List<VbNoteResult> byEachNoteBeforeMs(Long maxMs) {
        // Stream.ofNullable yields an empty stream for a null list, so a file without vocal notes
        // gives an empty result list rather than an exception.
        return Stream.ofNullable(midiFile.vocalNoteList())
            .filter(value -> value.endMsInclusive() <= maxMs)
            .map(note -> new VbNoteResult(note, this.voiceList, settings))
            .toList();
    }

    private List<VbNoteResult> byEachNote() {
        return Stream.ofNullable(midiFile.vocalNoteList())
            .map(note -> new VbNoteResult(note, this.voiceList, settings))
            .toList();
    }

    public ExerciseRecord getExerciseRecord() {
        return exerciseRecord;
    }
}
