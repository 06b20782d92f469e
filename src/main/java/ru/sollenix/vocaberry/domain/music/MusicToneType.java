package ru.sollenix.vocaberry.domain.music;

/**
 * Scale of a key: major or minor, with the semitone steps of its notes counted from the tonic.
 */
public enum MusicToneType {
    MAJOR_NATURAL(MusicTone.MAJOR, "", 0, 2, 4, 5, 7, 9, 11),
    MINOR_NATURAL(MusicTone.MINOR, "m", 0, 2, 3, 5, 7, 8, 10);

    private final MusicTone musicTone;
    private final String shortName;
    private final int[] steps;

    MusicToneType(MusicTone musicTone, String shortName, int... steps) {
        this.musicTone = musicTone;
        this.shortName = shortName;
        this.steps = steps;
    }

    public MusicTone getMusicTone() {
        return musicTone;
    }

    /**
     * Suffix after the tonic name, as Tonality.fromString reads it back: "m" for minor.
     */
    public String shortName() {
        return shortName;
    }

    public boolean hasNote(Tonika tonika, NoteSign note) {
        if (tonika == Tonika.NONE || note == NoteSign.UNDEFINED) {
            return false;
        }
        int step = ((note.getMidi() - tonika.ordinal()) % 12 + 12) % 12;
        for (int s : steps) {
            if (s == step) {
                return true;
            }
        }
        return false;
    }
}
