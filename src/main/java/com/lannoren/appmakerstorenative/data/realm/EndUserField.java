/*
 * Realm model for a user field, named by its key, that records whether it is required (the JSON
 * key is_obligatory).
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class EndUserField extends RealmObject {

    @SerializedName("is_obligatory")
    private boolean isObligatory;
    private String key;

    public boolean isObligatory() {
        return isObligatory;
    }

    public String getKey() {
        return key;
    }
}
