// Replaces io.realm.RealmObject of realm-android-library (see Realm.java for why). It holds no instance fields, so
// models keep the same shape for Gson, Firebase, Jackson and Java serialization; whether an object is stored is
// asked of the in-memory store, which knows its objects by identity.
package io.realm;

/** Base class of the stored model classes. */
public abstract class RealmObject implements RealmModel {

    /** True when this object is one held by a Realm, false for one made with new or copyFromRealm. */
    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Store.storeOf(object) != null;
    }

    /** Removes this stored object from its Realm; lists lose it and links to it become null. Needs a transaction. */
    public final void deleteFromRealm() {
        Store store = Store.storeOf(this);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(java.util.Collections.singletonList(this));
    }
}
