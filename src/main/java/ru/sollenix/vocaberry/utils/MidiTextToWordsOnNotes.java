package ru.sollenix.vocaberry.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits lyrics written for the notes of a MIDI file into one piece per note. Pieces are separated
 * by white space; a word whose syllables are joined by hyphens ("lo-ve-ly") gives one piece per
 * syllable, each keeping the hyphen on its joined side ("lo-", "-ve-", "-ly"). A lone "-" is a note
 * without text.
 */
public class MidiTextToWordsOnNotes {

    private final String text;

    public MidiTextToWordsOnNotes(String text) {
        this.text = text;
    }

    public String[] words() {
        List<String> words = new ArrayList<>();
        for (String piece : text.trim().split("\\s+")) {
            if (!piece.isEmpty()) {
                String[] syllables = piece.split("(?<=[^-])-(?=[^-])");
                for (int i = 0; i < syllables.length; i++) {
                    words.add((i > 0 ? "-" : "") + syllables[i] + (i < syllables.length - 1 ? "-" : ""));
                }
            }
        }
        return words.toArray(new String[0]);
    }
}
