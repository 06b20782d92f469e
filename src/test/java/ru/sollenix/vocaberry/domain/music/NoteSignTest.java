// PENDING: move to src/test/java once NoteSign builds (it waits on Tonika's note strings and on
// NoteRange -> VbVocalRange -> HumanVoiceRange -> SharedPreferenceManager -> LibApp).
package ru.sollenix.vocaberry.domain.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import ru.sollenix.vocaberry.domain.userdata.HumanVoiceRange;
import ru.sollenix.vocaberry.sound.DeviationFactor;
import ru.sollenix.vocaberry.sound.NoteRange;

public class NoteSignTest {

    @Test
    public void frequencyMapsToNearestNoteAndBack() {
        // 440 Hz maps exactly to A_4, and A_4 maps back to exactly 440.
        assertEquals(NoteSign.A_4, NoteSign.fromFrequency(440f));
        assertEquals(440.0, NoteSign.A_4.getFrequencyHz(), 1e-9);
        assertEquals(NoteSign.C_4, NoteSign.fromFrequency(261.63f));
        assertEquals(261.63, NoteSign.C_4.getFrequencyHz(), 0.01);
        // 452 Hz is 47 cents above A_4, 455 Hz is 58 cents above: the nearer note wins.
        assertEquals(NoteSign.A_4, NoteSign.fromFrequency(452f));
        assertEquals(NoteSign.A_SHARP_4, NoteSign.fromFrequency(455f));
        // A negative frequency matches no note and gives UNDEFINED.
        assertEquals(NoteSign.UNDEFINED, NoteSign.fromFrequency(-1f));
        // Here a tolerance of 0.5 acts as half a semitone: 47 cents passes and 58 cents does not.
        assertTrue(NoteSign.A_4.isCloseEnough(452f, 0.5f));
        assertFalse(NoteSign.A_4.isCloseEnough(455f, 0.5f));
        // 466.16 Hz is A_SHARP_4, one semitone above A_4, so the deviation factor is 1.
        assertEquals(1.0, DeviationFactor.calculate(466.16f, NoteSign.A_4), 0.01);
    }

    @Test
    public void stepsAndRangesCrossTheOctaveEdgeAtC() {
        // The octave number rises at C, so one semitone above H_3 is C_4.
        assertEquals(NoteSign.C_4, NoteSign.H_3.plus(1));
        assertEquals(NoteSign.H_3, NoteSign.C_4.oneLower());
        assertEquals(3, NoteSign.H_3.getOctave());
        assertEquals("C4", NoteSign.C_4.fullName());
        // Stepping past C_8 leaves the note table and gives UNDEFINED.
        assertEquals(NoteSign.UNDEFINED, NoteSign.C_8.someHigher(1));
        // Tonika wraps around the twelve tones, so one above H is C again.
        assertEquals(Tonika.C, Tonika.H.noteWithDifference(1));

        NoteRange range = new NoteRange(NoteSign.A_3, NoteSign.D_4);
        assertEquals(Arrays.asList(NoteSign.A_3, NoteSign.A_SHARP_3, NoteSign.H_3, NoteSign.C_4,
                NoteSign.C_SHARP_4, NoteSign.D_4), NoteSign.notesInRange(range.low(), range.high()));
        assertTrue(range.contains(NoteSign.C_4));
        // Of the six notes from A_3 to D_4, C_4 is the fourth.
        assertEquals(NoteSign.C_4, range.middleNote());
        // Distance counts semitones outside the range. E_4 is two above D_4, giving 2, and
        // G_SHARP_3 is one below A_3, giving -1.
        assertEquals(2, range.distanceFrom(NoteSign.E_4));
        assertEquals(-1, range.distanceFrom(NoteSign.G_SHARP_3));
        assertEquals(HumanVoiceRange.TENOR, HumanVoiceRange.byNoteRange(NoteSign.C_3, NoteSign.D_5, "male"));
    }

    @Test
    public void keyHoldsTheNotesOfItsScale() {
        // G major holds F sharp and C major does not. A minor is natural, so it has no G sharp.
        assertTrue(Tonality.fromString("G").hasNote(NoteSign.F_SHARP_4));
        assertFalse(Tonality.fromString("C").hasNote(NoteSign.F_SHARP_4));
        assertFalse(Tonality.fromString("Am").hasNote(NoteSign.G_SHARP_4));
        assertEquals("Am", Tonality.fromString("Am").toString());
    }
}
