/*
 * Abstract lyrics source whose static factories pick the implementation: subtitle-format text, raw
 * text laid over MIDI notes, or the Kar variant built from base64 data, a parsed VbMidiFile or a
 * local name with an Android Context. Callers find the block at a playback time with blockByMs,
 * step ahead with getNextBlock, and can ask for blocksCount and getAllRows.
 */
package ru.sollenix.vocaberry.domain.text;

import android.content.Context;

import java.util.List;

import ru.sollenix.vocaberry.sound.VbMidiFile;

/**
 * todo: обработать случай, когда начало текста идет раньше старта самой музыки
 */
public abstract class KaraokeText {

    public static KaraokeText fromSubtitlesFormat(final String karaokeText) {
        return new SubtitlesKaraokeText(karaokeText);
    }

    public static KaraokeText empty() {
        return new EmptyObjectKaraokeText();
    }

    public static KaraokeText fromMidiText(final String midiFile, final String rawText) {
        return new TextOnMidiNotesKaraokeText(midiFile, rawText);
    }

    public static KaraokeText fromMidiText(final VbMidiFile midiFile, final String rawText) {
        return new TextOnMidiNotesKaraokeText(midiFile, rawText);
    }

    public static KaraokeText fromKarText(final String midiFileBase64) {
        return new KarKaraokeText(midiFileBase64);
    }

    public static KaraokeText fromKarText(final VbMidiFile vbMidiFile) {
        return new KarKaraokeText(vbMidiFile);
    }
    public static KaraokeText fromKarTextForRecycler(final VbMidiFile vbMidiFile) {
        return new KarKaraokeText(vbMidiFile, true);
    }

    public static KaraokeText fromKarText(final VbMidiFile vbMidiFile, String midiText) {
        return new KarKaraokeText(vbMidiFile, midiText);
    }

    public static KaraokeText fromLocalName(final String localName, final Context context) {
        return new KarKaraokeText(localName, context);
    }

    /**
     * Each implementation decides what happens when no block covers ms; the subtitles one falls
     * back to its last block.
     */
    public abstract KaraokeTextBlock blockByMs(Long ms);

    public abstract int blocksCount();

    /**
     * The subtitles implementation gives back the same block when there is no next one.
     */
    public abstract KaraokeTextBlock getNextBlock(KaraokeTextBlock block);

    /**
     * The subtitles implementation returns null.
     */
    public abstract List<TextRow> getAllRows();
}
