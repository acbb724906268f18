// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

import java.util.Collections;

/**
 * Superclass of the model classes. An instance of a generated proxy subclass is a managed object:
 * it holds its own field values and sits in the store named here. Gson reads model classes by
 * reflection, so this class has transient fields only.
 */
public abstract class RealmObject implements RealmModel {

    /** Store holding this object; null while unmanaged and after it was deleted. */
    transient RealmStore realmStore;

    /**
     * Deletes this object's row, inside a write transaction. Links to it from other objects become
     * null and lists drop it.
     */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object is not managed by Realm or was deleted, so it cannot be removed.");
        }
        realmStore.checkInTransaction();
        realmStore.remove(Collections.singletonList(this));
    }
}
