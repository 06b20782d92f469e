// Replaces io.realm.RealmList of realm-android-library (see Realm.java for why). Made with new it is a plain list;
// once its owner is stored it belongs to the in-memory store (Store): what is added to it is stored too, changes
// need a write transaction, and where() queries its elements in list order.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list field of a model: other stored objects, or plain values (Long, String...). */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final List<E> items = new ArrayList<>();
    /** The store this list belongs to, null while unmanaged. */
    transient Store store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        Collections.addAll(items, objects);
    }

    public boolean isManaged() {
        return store != null;
    }

    @Override
    public E get(int location) {
        synchronized (Store.LOCK) {
            return items.get(location);
        }
    }

    @Override
    public int size() {
        synchronized (Store.LOCK) {
            return items.size();
        }
    }

    @Override
    public E set(int location, E object) {
        E element = stored(object);
        synchronized (Store.LOCK) {
            return items.set(location, element);
        }
    }

    @Override
    public void add(int location, E object) {
        E element = stored(object);
        synchronized (Store.LOCK) {
            items.add(location, element);
        }
        modCount++;
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        synchronized (Store.LOCK) {
            modCount++;
            return items.remove(location);
        }
    }

    /** A query over this stored list's elements; results keep the list's order. */
    public RealmQuery<E> where() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return RealmQuery.overList(this);
    }

    /** Deletes every element of this stored list from the Realm, which empties the list. */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        List<E> elements;
        synchronized (Store.LOCK) {
            elements = new ArrayList<>(items);
        }
        if (elements.isEmpty()) {
            return false;
        }
        store.delete(elements);
        synchronized (Store.LOCK) {
            items.clear();
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private E stored(E object) {
        if (store == null) {
            return object;
        }
        store.checkInTransaction();
        return (E) store.adopt(object);
    }
}
