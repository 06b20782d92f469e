/*
 * Maps the suffix of a chord name, such as "m7" in "Am7", to a chord quality, with UNDEFINED for
 * any suffix not in the table; print() returns that suffix text.
 */
package ru.sollenix.vocaberry.sound;

public enum ChordMode {
    MAJOR(""),
    MINOR("m"),
    SIX_MAJOR("6"),
    SEVEN_MAJOR("7"),
    NINTH_MAJOR("9"),
    SIX_MINOR("m6"),
    SEVEN_MINOR("m7"),
    SEVEN_FULL_MAJOR("maj7"),
    DIM("dim"),
    PLUS("+"),
    SUS("sus"),
    UNDEFINED("-");

    private final String print;

    ChordMode(String print) {
        this.print = print;
    }

    /**
     * Drops one leading character for the root, or two if the string holds "#": "C#m7" gives "m7",
     * SEVEN_MINOR, and "G" gives "", MAJOR. The rest is lower-cased, so "CMAJ7" matches maj7.
     */
    public static ChordMode fromStartString(String chordString) {
        if(chordString.contains("#")) {
            return ChordMode.fromString(chordString.substring(2).toLowerCase());
        }
        return ChordMode.fromString(chordString.substring(1).toLowerCase());
    }

    private static ChordMode fromString(String str) {
        for(ChordMode value : ChordMode.values()) {
            if(str.equals(value.print)) {
                return value;
            }
        }
        return UNDEFINED;
    }

    public String print() {
        return print;
    }
}
