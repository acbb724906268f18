package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Wraps one number so that a list of ids can be stored as a RealmList. It has no primary key,
 * because the same value appears in many lists.
 */
public class RealmLong extends RealmObject {

    /**
     * Queried by name through lists, for example "addedWidgetIds.value".
     */
    private long value;

    /**
     * Realm requires a no-argument constructor.
     */
    public RealmLong() {}

    public RealmLong(long value) {
        this.value = value;
    }
}
