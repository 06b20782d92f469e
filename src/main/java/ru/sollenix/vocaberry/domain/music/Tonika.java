/*
 * Enumerates the twelve pitch classes, named with sharps and H, plus NONE for text that matches
 * none of them; each constant carries its display name and a string resource. The static helpers
 * read a tonic from the start of a tonality name or from a NoteSign, and noteWithDifference moves
 * a tonic by a step count through a NoteSign in octave 4.
 */
package ru.sollenix.vocaberry.domain.music;

import androidx.annotation.StringRes;

import com.annimon.stream.Stream;

import java.util.Arrays;

import ru.sollenix.vocaberry.sharedlibrary.R;

public enum Tonika {
    C("C", R.string.note_c),
    C_SHARP("C#", R.string.note_c_sharp),
    D("D", R.string.note_d),
    D_SHARP("D#", R.string.note_d_sharp),
    E("E", R.string.note_e),
    F("F", R.string.note_f),
    F_SHARP("F#", R.string.note_f_sharp),
    G("G", R.string.note_g),
    G_SHARP("G#", R.string.note_g_sharp),
    A("A", R.string.note_a),
    A_SHARP("A#", R.string.note_a_sharp),
    H("H", R.string.note_h),
    NONE("N", R.string.undefined);

    Tonika(String name, @StringRes int resId) {
        this.name = name;
        this.resId = resId;
    }

    private String name;
    private
    @StringRes
    int resId;

    public String getName() {
        return name;
    }

    public Tonika noteWithDifference(Integer toneDifferenceFromOriginTone) {
        // keep the shift within one octave
        Integer toneDifferenceInOctave = toneDifferenceFromOriginTone % 12;
        // Java's % keeps the sign, so 14 becomes 2 and -14 becomes -2; the shifted NoteSign is
        // then reduced back to its Tonika.
        return NoteSign.fromTonika(this, 4).plus(toneDifferenceInOctave).tonika();
    }

    private static Tonika fromString(String str) {
        for (Tonika tonika : Tonika.values()) {
            if (str.equals(tonika.name))
                return tonika;
        }
        return NONE;
    }


    public NoteSign noteSignWithOctave(int octave) {
        return NoteSign.fromTonika(this, octave);
    }

    /**
     * Reads two characters when the string holds "#" anywhere, otherwise one; a letter not in the
     * table, such as "B", maps to NONE.
     */
    public static Tonika fromStartString(String str) {
        if (str.contains("#")) {
            return fromString(str.substring(0, 2));
        } else {
            return fromString(str.substring(0, 1));
        }
    }

    /**
     * get throws when no constant's name equals the note's name.
     */
    public static Tonika fromNoteSign(NoteSign noteSign) {
        return Stream.ofNullable(Arrays.asList(values()))
            .filter(tonika -> tonika.getName().equals(noteSign.getNoteName()))
            .findFirst().get();
    }

    public int resId() {
        return resId;
    }
}
