package ru.sollenix.vocaberry.sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;

import static org.junit.Assert.assertEquals;

/**
 * The game's scoring rules on a catalogue song: a note counts when voices near its pitch cover
 * enough of it and one starts within 200 ms of it; notes weigh by the square root of their length.
 */
@RunWith(RobolectricTestRunner.class)
public class VbExerciseResultTest {

    @Test
    public void notesScoreOnlyInToneAndInTime() throws Exception {
        VbMidiFile midi;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
                .open("firebase-storage/example-bucket.example/karaoke/songs/sunny_road.kar")) {
            midi = new VbMidiFile(in);
        }
        List<VbNote> notes = midi.vocalNoteList();

        assertEquals(100, percent(midi, notes, 0, 0, notes.size(), null));
        assertEquals(0, percent(midi, notes, 0, 0, 0, null));
        // The score before a moment counts only the notes over by then: here the first one, hit
        // when sung in tune from its start, missed a semitone off or starting 300 ms late.
        long afterFirst = notes.get(0).endMsInclusive() + 1;
        assertEquals(100, percent(midi, notes, 0, 0, 1, afterFirst));
        assertEquals(0, percent(midi, notes, 1, 0, 1, afterFirst));
        assertEquals(0, percent(midi, notes, 0, 300, 1, afterFirst));
        // Over the whole song the first note alone weighs the square root of its length.
        double all = 0;
        for (VbNote note : notes) {
            all += Math.sqrt(note.durationMs());
        }
        assertEquals(Math.round(100 * Math.sqrt(notes.get(0).durationMs()) / all), percent(midi, notes, 0, 0, 1, null));
    }

    private static long percent(VbMidiFile midi, List<VbNote> notes, int semitonesOff, long lateMs, int sungNotes, Long before) {
        VbExerciseProgress progress = new VbExerciseProgress(midi, LessonCalcResultSettings.defaultInstance(),
                sing(notes, semitonesOff, lateMs, sungNotes), null);
        return (before == null ? progress.result() : progress.resultBeforeStop(before)).exerciseAccuracy().percent();
    }

    /**
     * A voice every 30 ms over each of the first sungNotes notes, from lateMs after its start.
     */
    private static VoiceProgress sing(List<VbNote> notes, int semitonesOff, long lateMs, int sungNotes) {
        VoiceProgress voices = new VoiceProgress();
        for (VbNote note : notes.subList(0, sungNotes)) {
            float hz = (float) (note.sign().getFrequencyHz() * Math.pow(2, semitonesOff / 12.0));
            for (long ms = note.startMs() + lateMs; ms <= note.endMsInclusive(); ms += 30) {
                voices.addVoice(new VbVoice(hz, ms));
            }
        }
        return voices;
    }
}
