// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * A list field of a model. Created with {@code new} it is unmanaged, a plain list; the lists of
 * managed objects are managed: adding an unmanaged object stores a managed copy of it (inside a
 * write transaction).
 */
public class RealmList<E> extends AbstractList<E> {

    final ArrayList<E> values = new ArrayList<>();
    /** Store of the object holding this list; null while unmanaged. */
    final transient RealmStore store;

    public RealmList() {
        store = null;
    }

    RealmList(RealmStore store) {
        this.store = store;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    /** Deletes every object of this managed list from Realm, inside a write transaction. */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        if (values.isEmpty()) {
            return false;
        }
        store.remove(new ArrayList<>(values));
        values.clear();
        return true;
    }

    @Override
    public E get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public void add(int index, E element) {
        values.add(index, managed(element));
    }

    @Override
    public E set(int index, E element) {
        return values.set(index, managed(element));
    }

    @Override
    public E remove(int index) {
        return values.remove(index);
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (store == null || !(element instanceof RealmModel)) {
            return element;
        }
        store.checkInTransaction();
        return (E) ProxySupport.copyIn(store, (RealmModel) element, true, new IdentityHashMap<RealmModel, RealmObjectProxy>());
    }
}
