// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The rows of one configuration name, kept for the life of the process and shared by every
 * {@link Realm} instance on every thread. A row is a managed object (an instance of a generated
 * proxy); each model class has its own table, in insertion order. One write transaction at a time.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final RealmProxyMediator mediator;
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final List<Realm> openRealms = new ArrayList<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    /** Raised by every change of the tables and every commit; results re-run when it moved. */
    private long version;

    private RealmStore(RealmProxyMediator mediator) {
        this.mediator = mediator;
    }

    static RealmStore of(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.name);
            if (store == null) {
                store = new RealmStore(configuration.mediator);
                STORES.put(configuration.name, store);
            }
            return store;
        }
    }

    synchronized void opened(Realm realm) {
        openRealms.add(realm);
    }

    synchronized void closed(Realm realm) {
        openRealms.remove(realm);
    }

    synchronized int openCount() {
        return openRealms.size();
    }

    synchronized long version() {
        return version;
    }

    /** A copy of the rows of one model class. */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<?> modelClass) {
        return new ArrayList<>((List<E>) table(modelClass));
    }

    synchronized RealmModel find(Class<?> modelClass, Field key, Object value) {
        for (RealmModel row : table(modelClass)) {
            Object rowValue = ProxySupport.read(key, row);
            if (value == null ? rowValue == null : value.equals(rowValue)) {
                return row;
            }
        }
        return null;
    }

    synchronized void add(RealmModel row) {
        table(ProxySupport.modelClass(row)).add(row);
        ((RealmObject) row).realmStore = this;
        version++;
    }

    /** Removes rows; links to them from the remaining rows become null and lists drop them. */
    synchronized void remove(Collection<?> rows) {
        Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        removed.addAll(rows);
        for (List<RealmModel> table : tables.values()) {
            table.removeIf(removed::contains);
        }
        for (Object row : removed) {
            ((RealmObject) row).realmStore = null;
        }
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel row : table) {
                ProxySupport.unlink(row, removed);
            }
        }
        version++;
    }

    /** Empties the store, as deleting the Realm file does. */
    synchronized void clear() {
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel row : table) {
                ((RealmObject) row).realmStore = null;
            }
        }
        tables.clear();
        version++;
    }

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Ends the write transaction and posts the change to every open Realm on a Looper thread. */
    void endTransaction() {
        List<Realm> realms;
        synchronized (this) {
            version++;
            realms = new ArrayList<>(openRealms);
        }
        writeLock.unlock();
        for (Realm realm : realms) {
            realm.postChanges();
        }
    }

    private List<RealmModel> table(Class<?> modelClass) {
        List<RealmModel> table = tables.get(modelClass);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(modelClass, table);
        }
        return table;
    }
}
