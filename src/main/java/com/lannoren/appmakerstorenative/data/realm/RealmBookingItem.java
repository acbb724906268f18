/*
 * A Realm model of one booking, filled by Gson from snake_case keys. Only startAt has a getter.
 * The storing code tags the row with its gadget through the RealmItem setter, and deleteCascade
 * has nothing to remove.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A booked time slot of a booking gadget. Times are in seconds.
 */
public class RealmBookingItem extends RealmObject implements RealmItem {

    /**
     * With an update-style write, a booking with an existing id replaces that row; a plain copy of
     * a duplicate id fails.
     */
    @PrimaryKey
    private long id;
    /**
     * Not named after a JSON key; setGadgetId fills it so rows can be grouped by gadget.
     */
    private long gadgetId;
    private String name;
    @SerializedName("client_name")
    private String clientName;
    @SerializedName("client_phone")
    private String clientPhone;
    @SerializedName("client_email")
    private String clientEmail;
    @SerializedName("client_born")
    private String clientBorn;
    @SerializedName("client_text")
    private String clientText;
    private int status;
    @SerializedName("start_at")
    private long startAt;
    @SerializedName("end_at")
    private long endAt;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("is_urgent")
    private boolean isUrgent;
    @SerializedName("order_num")
    private int orderNum;

    /**
     * Seconds, so multiply by 1000 for a millisecond time, for example 1500 becomes 1500000.
     */
    public long getStartAt() {
        return startAt;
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
