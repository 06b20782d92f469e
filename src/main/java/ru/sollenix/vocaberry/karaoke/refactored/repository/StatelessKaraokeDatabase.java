/*
 * Reads songs and the vocal range from the default Realm. Each method opens an instance and closes
 * it before returning, so no Realm state is kept between calls.
 */
package ru.sollenix.vocaberry.karaoke.refactored.repository;

import io.realm.Realm;

import ru.sollenix.vocaberry.domain.music.NoteSign;
import ru.sollenix.vocaberry.domain.userdata.RealmVbVocalRange;
import ru.sollenix.vocaberry.domain.userdata.VbVocalRange;
import ru.sollenix.vocaberry.karaoke.refactored.model.db.Song;
import ru.sollenix.vocaberry.view.AnalyticEvents;

public class StatelessKaraokeDatabase {
    public Song findSongByGUID(String songGUID) {
        // Returns a detached copy because the Realm closes when the try block ends. For a missing
        // GUID, it records the Realm path, song count and schema version for analytics, then
        // throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            Song song = realm.where(Song.class)
                    .equalTo("guid", songGUID)
                    .findFirst();
            if (song == null) {
                AnalyticEvents.getInstance().setString("realm.path", realm.getPath());
                AnalyticEvents.getInstance().setString("realm.song.count", String.valueOf(realm.where(Song.class).count()));
                AnalyticEvents.getInstance().setString("realm.version", String.valueOf(realm.getVersion()));
                throw new RuntimeException("CRITICAL. Song not found with songGUID: " + songGUID);
            }

            return realm.copyFromRealm(song);
        }
    }

    public VbVocalRange extractVocalRange() {
        try (Realm realm = Realm.getDefaultInstance()) {

            final RealmVbVocalRange realmVbVocalRange = realm.where(RealmVbVocalRange.class)
                    .findFirst();
            if (realmVbVocalRange != null) {
                return realmVbVocalRange.toVocalRange();
            }

            // When no range is stored, a default spanning C_3 to C_4 is returned.
            return new VbVocalRange(
                    NoteSign.C_3,
                    NoteSign.C_4
            );
        }
    }
}
