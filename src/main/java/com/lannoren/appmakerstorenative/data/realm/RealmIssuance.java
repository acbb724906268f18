package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One stamp given to the user.
 */
public class RealmIssuance extends RealmObject {

    /**
     * Queried by name, so the field name must stay as it is. A cleared issuance no longer counts
     * toward the stamp's limit.
     */
    @SerializedName("is_cleared")
    private boolean isCleared;
    @SerializedName("stamp_history")
    private RealmStampHistory stampHistory;

    public RealmStampHistory getStampHistory() {
        return stampHistory;
    }
}
