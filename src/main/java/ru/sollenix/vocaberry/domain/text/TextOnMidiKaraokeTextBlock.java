/*
 * Lyric block built from raw text in which each ']' ends a row. MidiTextToWordsOnNotes splits each
 * row into one piece per note. Notes are handed out in order: each row takes the next words.length
 * notes from karaokeNotes. highlightedIndex adds the active row's offset in the newline-joined
 * text to the number of characters sung so far in that row.
 */
package ru.sollenix.vocaberry.domain.text;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import ru.sollenix.vocaberry.domain.userdata.VbNote;
import ru.sollenix.vocaberry.utils.MidiTextToWordsOnNotes;

public class TextOnMidiKaraokeTextBlock implements KaraokeTextBlock {

    private final Long startTimeMs;
    private final Long endTimeMs;
    private final List<TextOnMidiKaraokeTextRow> rows;

    public TextOnMidiKaraokeTextBlock(String text, List<VbNote> karaokeNotes, Long startTime, Long endTime) {
        this.startTimeMs = startTime;
        this.endTimeMs = endTime;
        this.rows = new ArrayList<>();
        // Empty pieces, such as the one after a trailing ']', are skipped below.
        String[] strings = text.trim().split("]");
        int lastWordInd = 0;
        for (String row : strings) {
            if (row != null && !row.isEmpty()) {
                MidiTextToWordsOnNotes mtw = new MidiTextToWordsOnNotes(row);
                String[] words = mtw.words();
                int lengthWords = words.length;
                // Rows of 3 and 2 words receive notes 0–2 and 3–4.
                rows.add(new TextOnMidiKaraokeTextRow(words, notesFromPosition(karaokeNotes, lastWordInd, lengthWords)));
                lastWordInd += lengthWords;
            }
        }
    }

    public static int wordOnNoteCount(String word) {
        if (word == null)
            return 0;
        return new MidiTextToWordsOnNotes(word).words().length;
    }

    @Override
    public String text() {
        return Stream.ofNullable(rows).map(TextOnMidiKaraokeTextRow::text).reduce((sum, next) -> sum + "\n" + next).orElse("").trim();
    }

    @Override
    public HighlightedIndexes highlightedIndex(Long ms) {
        TextOnMidiKaraokeTextRow row = Stream.ofNullable(rows).filter(r -> r.hasMs(ms)).findFirst().orElse(null);
        if (row == null)
            return null;
        int startIndex = startIndexOfRow(row);
        // Unlike KarKaraokeTextBlock, the end is not capped at the text length.
        return new HighlightedIndexes(startIndex, startIndex + row.endIndexOfTextOnNoteByMs(ms));
    }

    /**
     * The sum of the lengths of earlier rows, each plus one newline; 0 when the row is missing.
     */
    private int startIndexOfRow(TextOnMidiKaraokeTextRow row) {
        String textResult = "";
        for (TextOnMidiKaraokeTextRow curRow : rows) {
            if (curRow.equals(row))
                return textResult.length();
            else
                textResult += curRow.text() + "\n";
        }
        return 0;
    }

    /**
     * Keeps the notes at positions from through from+count-1. It gives fewer notes if the list
     * runs out, and an empty list for null.
     */
    public static List<VbNote> notesFromPosition(final List<VbNote> vbNotes, final int from, final int count) {
        return Stream.ofNullable(vbNotes)
                .filterIndexed((index, vbNote) -> index >= from && index < from + count)
                .toList();
    }

    @Override
    public boolean hasMs(Long ms) {
        return ms >= startTimeMs && ms < endTimeMs;
    }

    public Long getStartTimeMs() {
        return startTimeMs;
    }

    public Long getEndTimeMs() {
        return endTimeMs;
    }

    public List<TextOnMidiKaraokeTextRow> getRows() {
        return this.rows;
    }
}
