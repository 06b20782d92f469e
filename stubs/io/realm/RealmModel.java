// Replaces io.realm.RealmModel of realm-android-library (see Realm.java for why).
package io.realm;

/** Marks a class whose objects a Realm stores. */
public interface RealmModel {
}
