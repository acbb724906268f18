package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.gadgets.events.GroupStatus;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An event of an events gadget.
 */
public class RealmEventsItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    private long gadgetId;
    /**
     * Searched by name, so the field name must stay as it is.
     */
    private String name;
    private String address;
    @SerializedName("participants_count")
    private int participantsCount;
    /**
     * In seconds.
     */
    @SerializedName("start_at")
    private long startAt;
    private Photo photo;
    private String description;
    @SerializedName("auto_approve")
    private boolean autoApprove;
    @SerializedName("group_statuses")
    private RealmList<GroupStatus> groupStatuses;

    public long getId() {
        return id;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getParticipantsCount() {
        return participantsCount;
    }

    public long getStartAt() {
        return startAt;
    }

    public Photo getPhoto() {
        return photo;
    }

    public String getDescription() {
        return description;
    }

    public boolean isAutoApprove() {
        return autoApprove;
    }

    public RealmList<GroupStatus> getGroupStatuses() {
        return groupStatuses;
    }

    /**
     * Deletes the photo and the group statuses. The event itself stays for the caller to remove.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(photo);
        groupStatuses.deleteAllFromRealm();
    }
}
