// Replaces io.realm.exceptions.RealmPrimaryKeyConstraintException of realm-android-library (see io/realm/Realm.java
// for why). Thrown by Realm.createObject when the primary key value is already taken.
package io.realm.exceptions;

/** A second object with a primary key value that is already stored. */
public class RealmPrimaryKeyConstraintException extends RealmException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
