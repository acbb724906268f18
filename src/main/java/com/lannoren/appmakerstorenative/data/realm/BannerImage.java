/*
 * A Realm model with one string field, readable only through getRegular.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

public class BannerImage extends RealmObject {

    private String regular;

    public String getRegular() {
        return regular;
    }
}
