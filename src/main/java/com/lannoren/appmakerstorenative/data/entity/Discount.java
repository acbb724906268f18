/*
 * Declares a Realm model class with no fields or methods of its own.
 */
package com.lannoren.appmakerstorenative.data.entity;

import io.realm.RealmObject;

public class Discount extends RealmObject {
}
