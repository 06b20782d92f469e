// Replaces io.realm.RealmResults of realm-android-library (see Realm.java for why): the objects a query found, in
// the query's order. It keeps its query, so sort() sorts anew and a RealmRecyclerViewAdapter can refresh it after a
// commit; otherwise it holds what the query found when it ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The result of RealmQuery.findAll. Read-only. */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private volatile List<E> found;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        this.found = query.evaluate();
    }

    @Override
    public E get(int location) {
        return found.get(location);
    }

    @Override
    public int size() {
        return found.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query.sorted(fieldName, sortOrder));
    }

    Store store() {
        return query.store();
    }

    /** Runs the query again. */
    void refresh() {
        found = query.evaluate();
    }
}
