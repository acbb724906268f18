package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A picture of a photo gadget with its caption.
 */
public class RealmPhotoItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    private long gadgetId;
    private String name;
    /**
     * May hold HTML.
     */
    private String description;
    private Photo photo;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Photo getPhoto() {
        return photo;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Deletes the photo. The item itself stays for the caller to remove.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(photo);
    }
}
