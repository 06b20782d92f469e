/*
 * One timed subtitle line parsed from "[mm:ss.SSS] text". The caller supplies the end time (the
 * next entry's stamp), and the owning block precomputes the line's character range in the block
 * text.
 */
package ru.sollenix.vocaberry.domain.text;

/**
 * [00:05.893] Символ 0378
 */
public class KaraokeTextRow {

    private final Long startTimeMs;
    private final Long endTimeMs;
    private final String text;
    private final int startIndexInBlock;
    private final int endIndexInBlock;


    public KaraokeTextRow(String textBlock, Long endTimeMs, int startIndex, int endIndex) {
        this.startTimeMs = KaraokeTimeExtractor.timeInMs(textBlock);
        this.text = KaraokeTextExtractor.text(textBlock);
        this.endTimeMs = endTimeMs;
        this.startIndexInBlock = startIndex;
        this.endIndexInBlock = endIndex;
    }

    /**
     * Start is inclusive and end is exclusive, so two adjacent rows never both match the same ms.
     */
    public boolean hasMs(Long ms) {
        return ms >= startTimeMs && ms < endTimeMs;
    }

    public String text() {
        return text;
    }


    public int getStartIndexInBlock() {
        return startIndexInBlock;
    }

    public int getEndIndexInBlock() {
        return endIndexInBlock;
    }
}
