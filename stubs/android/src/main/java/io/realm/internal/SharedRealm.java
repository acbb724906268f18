// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm.internal;

/**
 * Named in the signatures of the mediator and the generated proxies only; the stand-in keeps no
 * native tables, so nothing creates one.
 */
public final class SharedRealm {
    private SharedRealm() {
    }
}
