/*
 * A Realm model class that declares no fields or methods.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import io.realm.RealmObject;

public class ViewModeControllerSettings extends RealmObject {
}
