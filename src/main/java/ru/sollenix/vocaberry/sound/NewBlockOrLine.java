/*
 * Classifies a text fragment by its leading marker: "/" starts a block, a backslash starts a line,
 * a leading space starts a word, and anything else continues.
 */
package ru.sollenix.vocaberry.sound;

public enum NewBlockOrLine {

    NONE,
    NEW_BLOCK,
    NEW_LINE,
    NEW_WORD;

    /**
     * The slash and backslash checks ignore surrounding whitespace but the space check does not,
     * and the order matters: " /a" is NEW_BLOCK, not NEW_WORD.
     */
    public static NewBlockOrLine fromText(final String wholeText) {
        if (wholeText.trim().startsWith("/")) {
            return NewBlockOrLine.NEW_BLOCK;
        } else if (wholeText.trim().startsWith("\\")) {
            return NewBlockOrLine.NEW_LINE;
        } else if (wholeText.startsWith(" ")) {
            return NewBlockOrLine.NEW_WORD;
        } else {
            return NewBlockOrLine.NONE;
        }
    }

}
