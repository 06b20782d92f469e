// Replaces io.realm.OrderedRealmCollection of realm-android-library (see Realm.java for why): the common type of
// RealmResults and RealmList.
package io.realm;

import java.util.List;

/** An ordered collection of stored objects. */
public interface OrderedRealmCollection<E> extends List<E> {
}
