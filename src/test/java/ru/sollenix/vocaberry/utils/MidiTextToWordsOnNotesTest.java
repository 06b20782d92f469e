package ru.sollenix.vocaberry.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class MidiTextToWordsOnNotesTest {

    /**
     * One piece per note, as TextOnMidiKaraokeTextRow joins them back: hyphens mark the joined
     * side of a syllable, a lone "-" is a note without text, "+" ends a word.
     */
    @Test
    public void lyricsSplitIntoOnePiecePerNote() {
        assertArrayEquals(new String[]{"lo-", "-ve-", "-ly+", "-", "world+"},
                new MidiTextToWordsOnNotes(" lo- -ve- -ly+  -\nworld+ ").words());
        assertArrayEquals(new String[]{"lo-", "-ve-", "-ly+", "day"},
                new MidiTextToWordsOnNotes("lo-ve-ly+ day").words());
        assertArrayEquals(new String[0], new MidiTextToWordsOnNotes("  ").words());
    }
}
