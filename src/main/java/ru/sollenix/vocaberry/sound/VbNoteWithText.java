/*
 * Ties a note to its lyric fragment at a MIDI tick, so the pair can be written out as a MIDI Text
 * meta event.
 */
package ru.sollenix.vocaberry.sound;

import com.leff.midi.event.meta.Text;

import ru.sollenix.vocaberry.domain.userdata.VbNote;

public class VbNoteWithText {

    private final VbNote vbNote;
    private final long startTick;
    private final VbText text;

    public VbNoteWithText(long startTick, VbNote vbNote, VbText text) {
        this.vbNote = vbNote;
        this.startTick = startTick;
        this.text = text;
    }

    public long getStartTick() {
        return startTick;
    }

    public VbNote getVbNote() {
        return vbNote;
    }

    public VbText getText() {
        return text;
    }

    /**
     * Builds the event at startTick with a zero delta, carrying the lyric with the prefix and
     * spacing produced by VbText.midiTextStr().
     */
    public Text toMidiText() {
        return new Text(startTick, 0L, text.midiTextStr());
    }
}
