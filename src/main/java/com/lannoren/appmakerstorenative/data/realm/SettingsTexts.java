/*
 * An empty Realm model class that declares no fields and no methods.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class SettingsTexts extends RealmObject {
}
