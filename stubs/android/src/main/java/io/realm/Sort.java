// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
