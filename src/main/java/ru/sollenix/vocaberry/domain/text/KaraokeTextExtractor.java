/*
 * Returns the trimmed text after the first ']'; without one, the whole row.
 */
package ru.sollenix.vocaberry.domain.text;

public class KaraokeTextExtractor {

    public static String text(String row) {
        return row.substring(row.indexOf("]") + 1).trim();
    }
}
