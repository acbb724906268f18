// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

/**
 * Base of {@link Realm}. Holds the per-thread object context the mediator fills around the
 * construction of a proxy.
 */
public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    /**
     * Realm binds a new proxy to its native row through this context. The stand-in's proxies hold
     * their own values and the runtime marks them managed after construction, so nothing is kept.
     */
    public static final class RealmObjectContext {

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue,
                List<String> excludeFields) {
        }

        public void clear() {
        }
    }
}
