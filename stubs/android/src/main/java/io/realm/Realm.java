// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread's view of an in-memory store. Every instance opened with the same configuration
 * name, on any thread, works on the same store, which lives as long as the process. Model
 * classes are reached through the mediator of the configuration.
 */
public class Realm extends BaseRealm {

    private static final ExecutorService ASYNC_TRANSACTIONS = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async-transaction");
        thread.setDaemon(true);
        return thread;
    });
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    /** Delivers changes on this instance's thread; null on a thread without a Looper. */
    private final Handler handler;
    private final Set<RealmResults<?>> observedResults =
            Collections.newSetFromMap(new IdentityHashMap<RealmResults<?>, Boolean>());
    /** Store version this instance has seen; results re-run when it moves. */
    private long readVersion;
    private boolean inTransaction;
    private volatile boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        store = RealmStore.of(configuration);
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
        readVersion = store.version();
        store.opened(this);
    }

    /** Makes the default configuration (name "default.realm") current. */
    public static synchronized void init(Context context) {
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /** The instances of the configuration's store open on any thread. */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        return RealmStore.of(configuration).openCount();
    }

    /** Empties the store of the configuration's name. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.of(configuration).clear();
        return true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            endTransaction();
        }
        closed = true;
        observedResults.clear();
        store.closed(this);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        checkModelClass(clazz);
        return new RealmQuery<>(this, clazz);
    }

    /** Waits for any other thread's write transaction to end, then starts one. */
    public void beginTransaction() {
        checkOpen();
        store.beginTransaction();
        inTransaction = true;
        readVersion = store.version();
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        endTransaction();
    }

    /**
     * Runs transaction in a write transaction on this thread and commits it. If it throws, the
     * transaction ends and the exception propagates; Realm would roll the changes back, this
     * stand-in keeps what already ran.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            endTransaction();
        }
    }

    /** Runs transaction on a background thread with its own instance; it notifies like any commit. */
    public void executeTransactionAsync(final Transaction transaction) {
        checkOpen();
        final RealmConfiguration configuration = this.configuration;
        ASYNC_TRANSACTIONS.execute(() -> {
            Realm realm = new Realm(configuration);
            try {
                realm.executeTransaction(transaction);
            } finally {
                realm.close();
            }
        });
    }

    public void insert(RealmModel object) {
        checkOpen();
        store.mediator.insert(this, object, new HashMap<RealmModel, Long>());
    }

    /** Stores object and its links and lists; object itself stays unmanaged. */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.mediator.insertOrUpdate(this, object, new HashMap<RealmModel, Long>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkOpen();
        store.mediator.insertOrUpdate(this, objects);
    }

    /** Stores object and returns the managed copy. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return store.mediator.copyOrUpdate(this, object, true, new IdentityHashMap<RealmModel, RealmObjectProxy>());
    }

    /** Unmanaged deep copy of a managed object. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        return store.mediator.createDetachedCopy(checkManaged(realmObject), Integer.MAX_VALUE,
                new IdentityHashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(store.mediator.createDetachedCopy(checkManaged(realmObject), Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    /** Deletes every row of a model class, inside a write transaction. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        checkModelClass(clazz);
        store.checkInTransaction();
        store.remove(store.rows(clazz));
    }

    /** The store version this instance sees: the latest while it writes. */
    long version() {
        return inTransaction ? store.version() : readVersion;
    }

    void observe(RealmResults<?> results) {
        observedResults.add(results);
    }

    void unobserve(RealmResults<?> results) {
        observedResults.remove(results);
    }

    /** Runs task on this instance's Looper unless the instance is closed by then. */
    void post(final Runnable task) {
        handler.post(() -> {
            if (!closed) {
                task.run();
            }
        });
    }

    /** Called by the store after any commit, on the committing thread. */
    void postChanges() {
        if (handler != null) {
            handler.post(this::deliverChanges);
        }
    }

    private void deliverChanges() {
        if (closed) {
            return;
        }
        readVersion = store.version();
        for (RealmResults<?> results : new ArrayList<>(observedResults)) {
            results.onRealmChanged();
        }
    }

    private void endTransaction() {
        inTransaction = false;
        store.endTransaction();
        readVersion = store.version();
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkModelClass(Class<? extends RealmModel> clazz) {
        if (!store.mediator.getModelClasses().contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
    }

    private static <E extends RealmModel> E checkManaged(E object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return object;
    }
}
