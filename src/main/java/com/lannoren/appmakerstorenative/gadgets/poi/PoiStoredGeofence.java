/*
 * An empty Realm model class with no fields of its own.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import io.realm.RealmObject;

public class PoiStoredGeofence extends RealmObject {
}
