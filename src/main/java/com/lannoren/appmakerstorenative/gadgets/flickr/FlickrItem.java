/*
 * A Realm model class that declares no fields of its own.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import io.realm.RealmObject;

public class FlickrItem extends RealmObject {
}
