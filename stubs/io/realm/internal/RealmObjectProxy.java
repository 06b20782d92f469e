// Replaces io.realm.internal.RealmObjectProxy of realm-android-library (see io/realm/Realm.java for why). The models
// written in Realm's "transformed" form test `this instanceof RealmObjectProxy` in their constructors. The in-memory
// store keeps the models' own instances and makes no proxies, so no object here implements it.
package io.realm.internal;

/** A generated proxy of a model class. */
public interface RealmObjectProxy {
    /** Binds a new proxy to the row it reads. */
    void realm$injectObjectContext();
}
