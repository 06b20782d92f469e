/*
 * Realm record for the user's saved vocal range. Every constructor fixes the primary key at 1, so
 * all instances share one key.
 */
package ru.sollenix.vocaberry.domain.userdata;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmVbUserData extends RealmObject {
    @PrimaryKey
    private int primaryKey;
    private RealmVbVocalRange vocalRange;

    public RealmVbUserData() {
        primaryKey = 1;
    }

    public RealmVbUserData(RealmVbVocalRange vocalRange) {
        primaryKey = 1;
        this.vocalRange = vocalRange;
    }

    /**
     * Stores the domain range's NoteSign values as their enum names, which
     * RealmVbVocalRange.toVocalRange turns back into notes.
     */
    public RealmVbUserData(VbUserData userData) {
        primaryKey = 1;

        RealmVbVocalRange realmVbVocalRange = new RealmVbVocalRange(
                userData.getVocalRange().getLowNote().name(),
                userData.getVocalRange().getHighNote().name());

        vocalRange = realmVbVocalRange;
    }

    public RealmVbVocalRange getVocalRange() {
        return vocalRange;
    }

    public void setVocalRange(RealmVbVocalRange vocalRange) {
        this.vocalRange = vocalRange;
    }
}
