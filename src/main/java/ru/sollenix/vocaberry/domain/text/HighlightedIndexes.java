package ru.sollenix.vocaberry.domain.text;

/**
 * Character span of a text block that is already sung: start inclusive, end exclusive.
 */
public class HighlightedIndexes {

    private final int start;
    private final int end;

    public HighlightedIndexes(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int start() {
        return start;
    }

    public int end() {
        return end;
    }
}
