package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The ad settings of an admob gadget.
 */
public class RealmAdmobItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    private long gadgetId;
    @SerializedName("main_ad_unit_id")
    private String mainAdUnitId;

    public String getMainAdUnitId() {
        return mainAdUnitId;
    }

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
