/*
 * Declares an empty Realm model class with no fields or methods.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class DeliveryCustomField extends RealmObject {
}
