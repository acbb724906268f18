package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Image URLs in two sizes; either may be null.
 */
public class Photo extends RealmObject {

    private String original;
    private String large;

    public String getOriginal() {
        return original;
    }

    public String getLarge() {
        return large;
    }
}
