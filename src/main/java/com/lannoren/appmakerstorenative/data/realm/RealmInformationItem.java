/*
 * Holds one cached information-gadget entry parsed from JSON by Gson, with its photo, contacts,
 * tags, ratings and nested child entries of the same class, so entries form a tree. The getters
 * hand out the stored values, and the two photo getters return null when no photo is set.
 * deleteCascade removes everything below the entry and leaves the entry itself for the caller to
 * delete.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An entry of an information gadget: a place ("item") or a category holding further entries.
 */
public class RealmInformationItem extends RealmObject implements RealmItem, RealmChildItem {

    @PrimaryKey
    private long id;
    @SerializedName("parent_id")
    private long parentId;
    @SerializedName("category_id")
    private long categoryId;
    /**
     * "item" or "category".
     */
    private String type;
    private String title;
    private int distance;
    private Photo photo;
    /**
     * Boxed, because an entry without a place has no coordinates.
     */
    private Double latitude;
    private Double longitude;
    private String address;
    private String description;
    private RealmList<RealmContact> contacts;
    /**
     * Child entries of the same class, which makes the entries a tree; deleteCascade removes them
     * together with the entry's other child objects.
     */
    private RealmList<RealmInformationItem> items;
    private int position;
    private long gadgetId;
    @SerializedName("is_team_adding")
    private boolean isTeamAdding;
    @SerializedName("is_team_editing")
    private boolean isTeamEditing;
    private RealmList<RealmString> tags;
    private RealmList<InfoRating> ratings;

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Null when no photo is attached, so callers must check before loading it.
     */
    public String getLargePhoto() {
        return photo == null ? null : photo.getLarge();
    }

    public String getOriginalPhoto() {
        return photo == null ? null : photo.getOriginal();
    }

    public RealmList<RealmContact> getContacts() {
        return contacts;
    }

    /**
     * Satisfies RealmChildItem, so code written against that interface can reach the child
     * entries.
     */
    @Override
    public RealmList<RealmInformationItem> getItems() {
        return items;
    }

    public RealmList<RealmString> getTags() {
        return tags;
    }

    public RealmList<InfoRating> getRatings() {
        return ratings;
    }

    /**
     * Deletes the photo, contacts, tags, ratings and the nested entries with their own children.
     * The entry itself stays for the caller to remove.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(photo);
        contacts.deleteAllFromRealm();
        tags.deleteAllFromRealm();
        ratings.deleteAllFromRealm();
        // Runs before the list is deleted on the next line, because once the nested entries are
        // gone, their own photos, contacts and children can no longer be reached and would stay
        // behind in Realm.
        RealmUtils.deleteListCascade(items);
        items.deleteAllFromRealm();
    }
}
