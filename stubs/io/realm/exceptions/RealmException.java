// Replaces io.realm.exceptions.RealmException of realm-android-library (see io/realm/Realm.java for why).
package io.realm.exceptions;

/** A failed Realm operation. */
public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
