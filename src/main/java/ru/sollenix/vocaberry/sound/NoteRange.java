/*
 * Immutable pair of lowest and highest NoteSign with queries built on NoteSign.notesInRange:
 * membership, position, middle note, distance outside the range, a weighted difference between two
 * ranges, and widening to cover another range.
 */
package ru.sollenix.vocaberry.sound;

import java.util.List;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.music.Tonika;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;

public class NoteRange {

    private final NoteSign lowestNote;
    private final NoteSign highestNote;

    public NoteRange(NoteSign lowestNote, NoteSign highestNote) {
        this.lowestNote = lowestNote;
        this.highestNote = highestNote;
    }

    public NoteRange(VbVocalRange vbVocalRange) {
        this.lowestNote = vbVocalRange.getLowNote();
        this.highestNote = vbVocalRange.getHighNote();
    }

    public NoteSign high() {
        return this.highestNote;
    }

    public NoteSign low() {
        return this.lowestNote;
    }

    /**
     * Returns the first note in range order whose name matches the tonic, or UNDEFINED when none
     * does.
     */
    public NoteSign findLowestNote(Tonika tonika) {
        for (NoteSign noteSign : NoteSign.notesInRange(lowestNote, highestNote)) {
            if (noteSign.getNoteName().equals(tonika.getName())) {
                return noteSign;
            }
        }
        return NoteSign.UNDEFINED;
    }


    @Override
    public String toString() {
        return "NoteRange{" +
                "lowestNote=" + lowestNote.fullName() +
                ", highestNote=" + highestNote.fullName() +
                '}';
    }

    /**
     * Picks index size/2: 5 notes gives index 2, and 4 notes also gives index 2, the upper of the
     * two middle notes. An empty list throws.
     */
    public NoteSign middleNote() {
        final List<NoteSign> noteSignsInRange = NoteSign.notesInRange(low(), high());
        return noteSignsInRange.get(noteSignsInRange.size() / 2);
    }

    public int size() {
        final List<NoteSign> noteSignsInRange = NoteSign.notesInRange(low(), high());
        return noteSignsInRange.size();
    }

    /**
     * Unknown notes map to the last index, so the result stays within the list whenever the list
     * is non-empty.
     */
    public int indexOf(NoteSign noteSign) {
        final List<NoteSign> noteSignsInRange = NoteSign.notesInRange(low(), high());
        int indexOf = noteSignsInRange.indexOf(noteSign);
        return indexOf >= 0 ? indexOf : noteSignsInRange.size() - 1;
    }

    /**
     * Each semitone difference is raised to the power 1.5, so large shifts weigh more: differences
     * of 4 and 1 give 8 + 1 = 9. A negative difference makes Math.pow return NaN, which the int
     * cast turns into 0.
     */
    public int diff(NoteRange noteRange) {
        final Integer lowDiff = noteRange.low().diffInSemitones(this.low());
        final Integer highDiff = noteRange.high().diffInSemitones(this.high());

        return (int) (Math.pow(lowDiff, 1.5) + Math.pow(highDiff, 1.5));
    }

    public boolean contains(NoteSign noteSign) {
        return noteSign.inRange(low(), high());
    }

    /**
     * Returns the excess above the high note when it is positive, otherwise the deficit below the
     * low note when it is negative, and 0 inside the range.
     */
    public int distanceFrom(NoteSign noteSign) {
        {
            final Integer diffFromHigh = noteSign.moreThanInSemitones(this.high());
            if (diffFromHigh > 0) {
                return diffFromHigh;
            }
        }
        final Integer diffFromLow = noteSign.moreThanInSemitones(this.low());
        if (diffFromLow < 0) {
            return diffFromLow;
        }
        return 0;
    }

    /**
     * Both bounds are inclusive and compared against the end notes' nominal frequencies.
     */
    public boolean freqInHzInRange(float freqHz) {
        return freqHz >= low().getFrequencyHz() && freqHz <= high().getFrequencyHz();
    }

    /**
     * Returns a new range spanning the lower of the two lows and the higher of the two highs by
     * MIDI number; on equal MIDI numbers this range's notes are kept.
     */
    public NoteRange makeWidther(NoteRange noteRange) {
        NoteSign low = this.low();
        NoteSign high = this.high();
        NoteSign newLow = low.getMidi() > noteRange.low().getMidi() ? noteRange.low() : low;
        NoteSign newHigh = high.getMidi() < noteRange.high().getMidi() ? noteRange.high() : high;
        return new NoteRange(newLow, newHigh);
    }
}
