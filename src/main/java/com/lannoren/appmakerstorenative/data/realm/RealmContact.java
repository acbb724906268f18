package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One contact entry of an information item, for example a phone number.
 */
public class RealmContact extends RealmObject {

    /**
     * "phone" or another contact kind.
     */
    @SerializedName("item_type")
    private String itemType;
    private String value;

    public String getItemType() {
        return itemType;
    }

    public String getValue() {
        return value;
    }
}
