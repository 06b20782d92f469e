/*
 * A timed group of lyric rows that knows its text and its highlight range.
 */
package ru.sollenix.vocaberry.domain.text;

public interface KaraokeTextBlock {

    boolean hasMs(Long ms);

    String text();

    HighlightedIndexes highlightedIndex(Long ms);

}
