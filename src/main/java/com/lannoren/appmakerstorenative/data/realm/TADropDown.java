/*
 * An empty Realm model class that stores no fields and no methods.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class TADropDown extends RealmObject {
}
