// Stands in for Realm: its runtime needs Android native libraries and no usable version is served,
// so this project carries a small in-memory Realm.
package io.realm.exceptions;

/**
 * Thrown by Realm when a stored schema differs from the code. The in-memory stand-in always
 * starts from the code's schema, so it never throws this.
 */
public class RealmMigrationNeededException extends RuntimeException {
}
