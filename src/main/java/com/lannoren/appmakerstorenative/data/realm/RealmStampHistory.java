package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One stamp card: how many stamps are collected out of how many, and when. Times are in seconds.
 */
public class RealmStampHistory extends RealmObject {

    @SerializedName("start_time")
    private long startTime;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("collected_amount")
    private int collectedAmount;
    @SerializedName("limit_amount")
    private int limitAmount;

    public long getStartTime() {
        return startTime;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public int getCollectedAmount() {
        return collectedAmount;
    }

    public int getLimitAmount() {
        return limitAmount;
    }
}
