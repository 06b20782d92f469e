/*
 * Wraps a VbNoteWithText with a header flag, so one list can mix note rows and header rows. New
 * wrappers start as non-headers, and setHeader marks them.
 */
package ru.sollenix.vocaberry.karaoke.refactored.model;

import ru.sollenix.vocaberry.sound.VbNoteWithText;

public class VbNote {
    private boolean isHeader;
    private VbNoteWithText vbNoteWithText;

    public VbNote(VbNoteWithText vbNoteWithText) {
        this.vbNoteWithText = vbNoteWithText;
        this.isHeader = false;
    }

    public VbNoteWithText getVbNoteWithText() {
        return vbNoteWithText;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setVbNoteWithText(VbNoteWithText vbNoteWithText) {
        this.vbNoteWithText = vbNoteWithText;
    }
}
