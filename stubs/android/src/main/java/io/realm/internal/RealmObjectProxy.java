// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Implemented by every generated proxy class; an instance of one is a managed object.
 */
public interface RealmObjectProxy {

    /**
     * A detached copy already made during one copyFromRealm call.
     */
    class CacheData<E extends RealmModel> {
        public final E object;

        public CacheData(E object) {
            this.object = object;
        }
    }
}
