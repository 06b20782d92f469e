/*
 * Realm record storing a vocal range's low and high notes as NoteSign enum names, with the primary
 * key fixed at 1.
 */
package ru.sollenix.vocaberry.domain.userdata;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import ru.sollenix.vocaberry.domain.music.NoteSign;

public class RealmVbVocalRange extends RealmObject {
    private String lowNote;
    private String highNote;
    @PrimaryKey
    private int primaryKey;

    public RealmVbVocalRange() {
        primaryKey = 1;
    }

    public RealmVbVocalRange(String lowNote, String highNote) {
        primaryKey = 1;
        this.lowNote = lowNote;
        this.highNote = highNote;
    }

    public RealmVbVocalRange(VbVocalRange vbVocalRange) {
        primaryKey = 1;
        lowNote = vbVocalRange.getLowNote().name();
        highNote = vbVocalRange.getHighNote().name();
    }

    public String getLowNote() {
        return lowNote;
    }

    public void setLowNote(String lowNote) {
        this.lowNote = lowNote;
    }

    public String getHighNote() {
        return highNote;
    }

    public void setHighNote(String highNote) {
        this.highNote = highNote;
    }

    /**
     * NoteSign.valueOf throws IllegalArgumentException for a name that is not a constant and
     * NullPointerException for null, so both fields must hold valid names before this call.
     */
    public VbVocalRange toVocalRange() {
        return new VbVocalRange(NoteSign.valueOf(getLowNote()), NoteSign.valueOf(getHighNote()));
    }
}
