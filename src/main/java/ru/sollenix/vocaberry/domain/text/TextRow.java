/*
 * Contract for one timed lyric line and lookups by millisecond.
 */
package ru.sollenix.vocaberry.domain.text;

public interface TextRow {

    String text();

    long getStartTimeMs();

    long getEndTimeMs();

    boolean hasMs(Long timeMs);

    String getLineText(Long ms);

}
