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
    /**
     * The card this stamp belongs to; the stamps of one card share its values.
     */
    @SerializedName("stamp_history")
    private RealmStampHistory stampHistory;
    /**
     * Where the stamp was collected; null for a stamp given by QR code.
     */
    private Double latitude;
    private Double longitude;

    public RealmStampHistory getStampHistory() {
        return stampHistory;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
