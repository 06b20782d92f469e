// Replaces io.realm.Sort of realm-android-library (see Realm.java for why).
package io.realm;

/** Order of a sorted query. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
