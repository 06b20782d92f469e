// Replaces io.realm.Case of realm-android-library (see Realm.java for why).
package io.realm;

/** Whether a string condition tells upper and lower case apart. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
