/*
 * Turns the raw rows of one subtitle block, dividers included, into KaraokeTextRow objects with
 * times and with character ranges into the newline-joined block text. A leading divider sets the
 * start time, otherwise 0. A trailing divider sets the end time, otherwise Long.MAX_VALUE.
 * highlightedIndex marks the whole row that is current at the time.
 */
package ru.sollenix.vocaberry.domain.text;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * [00:05.893] Она появляется теплом
 * [00:09.933] простым проявлением
 * --------------- last title
 * or
 * --------------- first title
 * [00:05.893] Она появляется теплом
 * [00:09.933] простым проявлением
 */
public class SubtitlesKaraokeTextBlock implements KaraokeTextBlock {

    private final List<KaraokeTextRow> rows;
    private final Long startTimeMs;
    private final Long endTimeMs;

    public SubtitlesKaraokeTextBlock(List<String> textBlocks) {
        this.rows = new ArrayList<>();
        String first = textBlocks.get(0);
        if (first.contains("---")) {
            startTimeMs = KaraokeTimeExtractor.timeInMs(first);
        } else {
            startTimeMs = 0L;
        }
        String last = textBlocks.get(textBlocks.size() - 1);
        if (last.contains("---")) {
            endTimeMs = KaraokeTimeExtractor.timeInMs(last);
        } else {
            endTimeMs = Long.MAX_VALUE;
        }
        // Starts at -1 so the first increment gives offset 0. For rows "ab" and "cde", the ranges
        // are [0,2) and [3,6), which match "ab\ncde".
        int startInd = -1;
        for (int i = 0; i < textBlocks.size(); i++) {
            final String textBlock = textBlocks.get(i);
            if (!textBlock.contains("---")) {
                String rowText = KaraokeTextExtractor.text(textBlock);
                // the next row starts one char after the previous one (line break)
                int endInd = (++startInd > 0 ? startInd : 0) + rowText.length();
                if (i < textBlocks.size() - 1) {
                    // A row ends where the next entry starts; for the last text row that entry may
                    // be the divider.
                    rows.add(new KaraokeTextRow(textBlock, KaraokeTimeExtractor.timeInMs(textBlocks.get(i + 1)), startInd > 0 ? startInd : 0, endInd));
                } else {
                    // The final entry ends with the block, possibly at Long.MAX_VALUE.
                    rows.add(new KaraokeTextRow(textBlock, endTimeMs, startInd > 0 ? startInd : 0, endInd));
                }
                startInd = endInd;
            }
        }
    }

    @Override
    public String text() {
        // Joining with "\n" keeps the text in line with the offsets worked out in the constructor.
        return Stream.ofNullable(rows).map(KaraokeTextRow::text).reduce((sum, next) -> sum + "\n" + next).orElse("").trim();
    }

    @Override
    public HighlightedIndexes highlightedIndex(Long ms) {
        KaraokeTextRow row = Stream.ofNullable(rows).filter(r -> r.hasMs(ms)).findFirst().orElse(null);
        // null when no row covers ms, for example in a gap before the first row starts.
        return row != null ? new HighlightedIndexes(row.getStartIndexInBlock(), row.getEndIndexInBlock()) : null;

    }

    @Override
    public boolean hasMs(Long ms) {
        return ms >= startTimeMs && ms < endTimeMs;
    }


}
