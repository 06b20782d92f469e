/*
 * Chord label made of a root (Tonika) and a mode (ChordMode). It is parsed from a MIDI chord name,
 * can be moved by semitones, and prints as the root name followed by the mode.
 */
package ru.sollenix.vocaberry.sound;

import ru.sollenix.vocaberry.domain.music.Tonika;

public class VbChordSign {

    private final Tonika tonika;
    private final ChordMode chordMode;

    public VbChordSign(Tonika tonika, ChordMode chordMode) {
        this.tonika = tonika;
        this.chordMode = chordMode;
    }

    public static VbChordSign fromString(String midiChordName) {
        // Both parts parse the same string from its start; how much each one reads is decided in
        // Tonika and ChordMode.
        return new VbChordSign(Tonika.fromStartString(midiChordName),
            ChordMode.fromStartString(midiChordName));
    }

    public VbChordSign plusSemitones(Integer semitones) {
        // Only the root moves; the mode is kept as it is.
        return new VbChordSign(this.tonika.noteWithDifference(semitones), chordMode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VbChordSign that = (VbChordSign) o;
        // Both fields are compared with ==, so two signs are equal only when their Tonika and
        // ChordMode values are the very same instances.
        return tonika == that.tonika &&
            chordMode == that.chordMode;
    }

    @Override
    public String toString() {
        // Root name and mode text are joined with no separator.
        return tonika.getName() + chordMode.print();
    }

    public Tonika getTonika() {
        return tonika;
    }
}
