/*
 * Judges one target note against the sung pitch samples. At construction it keeps only the samples
 * whose time falls in the note's accuracy interval. accuracy() then asks the note whether those
 * samples hit the pitch and the timing, within the tolerances taken from the settings.
 */
package ru.sollenix.vocaberry.sound;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.domain.userdata.VbNoteAccuracy;

public class VbNoteResult implements Serializable {

    private VbNote note;
    private LessonCalcResultSettings settings;
    private List<VbVoice> voiceNotePart;

    public VbNoteResult(VbNote note, List<VbVoice> voiceList, LessonCalcResultSettings settings) {
        this.note = note;
        this.settings = settings;
        // Runs after note is assigned, because the filter reads note.
        this.voiceNotePart = partInAccuracyInterval(voiceList);
    }

    private List<VbVoice> partInAccuracyInterval(List<VbVoice> voiceList) {
        // A null voice list is replaced by an empty one, so the note ends up with no samples
        // instead of failing.
        return Stream.ofNullable(Optional.ofNullable(voiceList).orElse(Collections.emptyList()))
            .filter(value -> note.isInAccuracyInterval(value.ms()))
            .toList();
    }

    public VbNoteAccuracy accuracy() {
        // The tone check uses the pitch and duration tolerances and the tempo check uses the start
        // tolerance in ms. Both checks see the same filtered samples.
        return new VbNoteAccuracy(
            note.isVoiceInTone(settings.singNoteFreqSimplicity(), settings.singDurationSimplicity(), voiceNotePart),
            note.isVoiceInTempo(settings.startSingSimplicityMs(), voiceNotePart)
        );
    }

    public VbNote getNote() {
        return note;
    }
}
