package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmLinksItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    private long gadgetId;

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Holds no child objects, so there is nothing to delete.
     */
    @Override
    public void deleteCascade() {
    }
}
