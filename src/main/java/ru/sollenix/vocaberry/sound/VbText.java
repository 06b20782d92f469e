/*
 * Lyric fragment that splits raw MIDI text into a marker kind, read by NewBlockOrLine, and the
 * bare words. midiTextStr() rebuilds the marked-up form from the two.
 */
package ru.sollenix.vocaberry.sound;

public class VbText {

    private NewBlockOrLine newBlockOrLine;
    private String text;
    private boolean oneWord;

    public VbText(String textWithTechSigns, boolean oneWord) {
        this.newBlockOrLine = NewBlockOrLine.fromText(textWithTechSigns);
        this.text = cutTechnicalSymbols(textWithTechSigns);
        this.oneWord = oneWord;
    }

    private String cutTechnicalSymbols(String textWithTechSigns) {
        // Trims the text, then drops a single leading "\" or "/"; any other first character stays.
        // E.g. " /La " becomes "La".
        String trimText = textWithTechSigns.trim();
        return trimText.startsWith("\\") || trimText.startsWith("/") ?
            trimText.substring(1) :
            trimText;
    }

    public String midiTextStr() {
        String prefix = getPrefix();
        // Puts the marker prefix first, or a space when there is no prefix and oneWord is false,
        // then the text, then a trailing space unless oneWord. E.g. NEW_LINE with "La" gives "\La
        // ", and an unmarked "La" with oneWord false gives " La ".
        return (prefix.isEmpty() ? (oneWord ? "" : " ") : prefix)
            + text +
            (oneWord ? "" : " ");
    }

    private String getPrefix() {
        switch (newBlockOrLine) {
            case NEW_BLOCK:
                return "/";

            case NEW_LINE:
                return "\\";

            case NEW_WORD:
                return " ";

            // Any other kind gets an empty prefix, which midiTextStr may turn into a leading
            // space.
            default:
                return "";
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isOneWord() {
        return oneWord;
    }

    public void setOneWord(boolean oneWord) {
        this.oneWord = oneWord;
    }

    public NewBlockOrLine getNewBlockOrLine() {
        return newBlockOrLine;
    }

    public void setNewBlockOrLine(NewBlockOrLine newBlockOrLine) {
        this.newBlockOrLine = newBlockOrLine;
    }
}
