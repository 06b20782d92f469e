/*
 * Entry for a track selection list, holding an index, a name, note and chord counts, and a mutable
 * selected flag. The no-argument constructor makes a header row instead of a real track.
 */
package ru.sollenix.vocaberry.sound;

/**
 * Информация о треке (дорожке) в MIDI файле
 */
public class VbTrack {

    private final int index;
    private final String name;
    private final int noteCount;
    private final int chordCount;
    private boolean selected;
    private boolean isHeader;

    /**
     * Regular entries are never headers at first; the caller decides whether they start selected.
     */
    public VbTrack(int index, String name, int noteCount, int chordCount, boolean selected) {
        this.index = index;
        this.name = name;
        this.noteCount = noteCount;
        this.chordCount = chordCount;
        this.selected = selected;
        this.isHeader = false;
    }

    /**
     * Header row with index 0, a null name, zero counts and not selected. Only isHeader tells it
     * apart from a real track at index 0.
     */
    public VbTrack() {
        this.index = 0;
        this.name = null;
        this.noteCount = 0;
        this.chordCount = 0;
        this.isHeader = true;
        this.selected = false;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public int getChordCount() {
        return chordCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    @Override
    public String toString() {
        // isHeader is left out of the text, so a header prints like an empty track at index 0 with
        // name 'null'.
        return "VbTrack{" +
                "index=" + index +
                ", name='" + name + '\'' +
                ", noteCount=" + noteCount +
                ", chordCount=" + chordCount +
                ", selected=" + selected +
                '}';
    }
}
