/*
 * A Realm model class with no fields or methods declared.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter.realm;

import io.realm.RealmObject;

public class RetweetedStatus extends RealmObject {
}
