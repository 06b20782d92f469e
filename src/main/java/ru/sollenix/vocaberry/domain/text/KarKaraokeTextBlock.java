/*
 * Groups consecutive lyric rows into one block that covers the half-open span from startTimeMs to
 * endTimeMs, and reports which characters of the block text to highlight at a playback time. Each
 * constructor fills only one of the two row lists, and text() and highlightedIndex() check
 * textRows before textRowsMidi. highlightedIndex finds the first row that covers the time. It
 * takes that row's offset in the block text (the text of earlier rows, each followed by a
 * newline), adds the row's own highlighted length, and caps the end at the block text length.
 */
package ru.sollenix.vocaberry.domain.text;

import com.annimon.stream.Stream;

import java.util.List;

public class KarKaraokeTextBlock implements KaraokeTextBlock {

    private List<KarKaraokeTextRow> textRows;
    private Long startTimeMs;
    private Long endTimeMs;
    private List<TextOnMidiKaraokeTextRow> textRowsMidi;

    public KarKaraokeTextBlock(List<KarKaraokeTextRow> textRows, Long startTimeMs, Long endTimeMs) {
        this.textRows = textRows;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    /**
     * isMidi is never read; only the list's element type tells this constructor apart from the
     * other.
     */
    public KarKaraokeTextBlock(List<TextOnMidiKaraokeTextRow> textRows, Long startTimeMs, Long endTimeMs, boolean isMidi) {
        this.textRowsMidi = textRows;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    @Override
    public String text() {
        if (textRows != null) {
            // Appending a newline to every row and then trimming leaves exactly one newline
            // between rows. reduce(...).get() throws NoSuchElementException when the list is
            // empty.
            return Stream.ofNullable(textRows).map(text -> text.text() + "\n")
                    .reduce((sum, next) -> sum + next).get().trim();
        } else if (textRowsMidi != null) {
            return Stream.ofNullable(textRowsMidi).map(text -> text.text() + "\n")
                    .reduce((sum, next) -> sum + next).get().replaceAll("-", "").trim();
        } else {
            return "";
        }
    }

    /**
     * Gives the row's character offset in text(). For rows "ab" and "cde" this is 0 for the first
     * row and 3 for the second. A row that is not in the list gives 0.
     */
    private int startIndexOfRow(KarKaraokeTextRow row) {
        String textResult = "";
        for (KarKaraokeTextRow curRow : textRows) {
            if (curRow.equals(row))
                return textResult.length();
            else
                textResult += curRow.text() + "\n";
        }
        return 0;
    }

    private int startIndexOfMidiRow(TextOnMidiKaraokeTextRow row) {
        String textResult = "";
        for (TextOnMidiKaraokeTextRow curRow : textRowsMidi) {
            if (curRow.equals(row))
                return textResult.length();
            else
                textResult += curRow.text() + "\n";
        }
        return 0;
    }

    @Override
    public HighlightedIndexes highlightedIndex(Long ms) {
        int startInd = 0;
        int endInd = 0;
        if (textRows != null) {
            KarKaraokeTextRow row = Stream.ofNullable(textRows).filter(r -> r.hasMs(ms)).findFirst().orElse(null);
            if (row == null)
                return null;
            startInd = startIndexOfRow(row);
            // The row reports its highlighted length counted from its own start, so the row offset
            // is added to make the end index relative to the block.
            endInd = startInd + row.endIndexOfTextOnNoteByMs(ms);
            // Stops the highlight from running past the block text. Note that text() is rebuilt on
            // each call here.
            if (endInd > text().length())
                endInd = text().length();
        } else if (textRowsMidi != null) {
            TextOnMidiKaraokeTextRow row = Stream.ofNullable(textRowsMidi).filter(r -> r.hasMs(ms)).findFirst().orElse(null);
            if (row == null)
                return null;
            startInd = startIndexOfMidiRow(row);
            endInd = startInd + row.endIndexOfTextOnNoteByMs(ms);
            if (endInd > text().length())
                endInd = text().length();
        }
        return new HighlightedIndexes(startInd, endInd);
    }

    @Override
    public boolean hasMs(Long ms) {
        return ms >= startTimeMs && ms < endTimeMs;
    }

    public Long endTimeMs() {
        return this.endTimeMs;
    }
}
