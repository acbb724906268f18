package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The information items one user has rated, kept on the device.
 */
public class RatedInfoItem extends RealmObject {

    /**
     * The user id is the key, so there is one row per user; copyToRealmOrUpdate needs it.
     */
    @PrimaryKey
    private long userId;
    private RealmList<RealmLong> ratedItems;

    /**
     * Realm requires a no-argument constructor.
     */
    public RatedInfoItem() {}

    public RatedInfoItem(long userId) {
        this.userId = userId;
        this.ratedItems = new RealmList<>();
    }

    /**
     * On a managed object, call this inside a write transaction.
     */
    public void addRatedItem(long itemId) {
        ratedItems.add(new RealmLong(itemId));
    }
}
