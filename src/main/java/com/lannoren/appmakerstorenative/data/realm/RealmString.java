package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Wraps one string so that a list of strings can be stored as a RealmList.
 */
public class RealmString extends RealmObject {

    private String value;

    /**
     * Realm requires a no-argument constructor.
     */
    public RealmString() {}

    public RealmString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
