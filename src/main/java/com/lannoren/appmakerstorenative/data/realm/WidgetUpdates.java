package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The server's last change time of one gadget, listed in the app status.
 */
public class WidgetUpdates extends RealmObject {

    private long id;
    @SerializedName("updated_at")
    private long updatedAt;

    public long getId() {
        return id;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
