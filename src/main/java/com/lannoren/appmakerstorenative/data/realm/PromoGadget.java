/*
 * A Realm model type that extends RealmObject and declares no members.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class PromoGadget extends RealmObject {
}
