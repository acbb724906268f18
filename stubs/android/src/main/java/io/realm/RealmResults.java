// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The live matches of a query: the query runs again when the Realm has seen a commit since the
 * last run (its own commits at once, other threads' commits when its Looper delivers them). Change
 * listeners are called on the Looper of the thread that added them, after each commit and once
 * after an async load. Iterators walk a snapshot, so deleting while iterating skips nothing.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows = Collections.emptyList();
    /** False until an async query has loaded; until then the results are empty. */
    private boolean loaded;
    private long version;

    RealmResults(RealmQuery<E> query, boolean load) {
        this.query = query;
        if (load) {
            load();
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    /** Deletes every matching row, inside a write transaction. */
    public boolean deleteAllFromRealm() {
        List<E> current = rows();
        if (current.isEmpty()) {
            return false;
        }
        query.store.checkInTransaction();
        query.store.remove(current);
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.observe(this);
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            query.realm.unobserve(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        query.realm.unobserve(this);
    }

    void load() {
        loaded = true;
        refresh();
    }

    /** Called on the Realm's Looper after a commit. */
    void onRealmChanged() {
        if (loaded) {
            refresh();
            notifyListeners();
        }
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    private List<E> rows() {
        if (loaded && query.realm != null && version != query.realm.version()) {
            refresh();
        }
        return rows;
    }

    private void refresh() {
        version = query.realm == null ? 0 : query.realm.version();
        rows = query.run();
    }
}
