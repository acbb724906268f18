package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.entity.BookingService;
import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicContainer;
import com.lannoren.appmakerstorenative.data.entity.Discount;
import com.lannoren.appmakerstorenative.data.entity.Info;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * One gadget of the app, as sent by the server. Its content items are stored as rows of the item
 * class for its key.
 */
public class RealmGadget extends RealmObject {

    /**
     * The gadget id is the key, so storing a gadget again replaces its row.
     */
    @PrimaryKey
    private long id;
    private String key;
    private String title;
    private Photo icon;
    @SerializedName("is_icon_dynamic_svg")
    private boolean isIconDynamicSVG;
    private int position;
    /**
     * Taken from the app status's widget updates, not from the gadget JSON.
     */
    @SerializedName("updated_at")
    private long updatedAt;
    private Setting setting;
    @SerializedName("sub_gadget_ids")
    private RealmList<RealmLong> subGadgetIds;
    @SerializedName("is_sub")
    private boolean isSub;
    private boolean blocked;
    /**
     * Set by the gadget parser; only finished gadgets are listed.
     */
    private boolean isFinished;
    @SerializedName("show_bottom_bar")
    private Boolean showBottomBar;
    private RealmList<Discount> discounts;
    @SerializedName("rating_image")
    private String ratingImage;
    @SerializedName("conditional_logic")
    private ConditionalLogicContainer conditionalLogicContainer;
    @SerializedName("booking_services")
    private RealmList<BookingService> bookingServices;
    /**
     * The number of events still marked new, counted on the device.
     */
    private long eventsCount;
    @SerializedName("form_editor_info")
    private Info formEditorInfo;
    @SerializedName("form_editor_photo")
    private Photo formEditorPhoto;
    private GadgetSettings settings;
    private RealmList<RealmGadgetItem> items;

    /**
     * The parsed content items, all of the item class for the key. Not stored with the gadget:
     * they are written as rows of their own.
     */
    @Ignore
    private RealmList<RealmObject> contentItems;

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getRatingImage() {
        return ratingImage;
    }

    public Setting getSetting() {
        return setting;
    }

    public GadgetSettings getSettings() {
        return settings;
    }

    public RealmList<BookingService> getBookingServices() {
        return bookingServices;
    }

    public long getEventsCount() {
        return eventsCount;
    }

    public void setEventsCount(long eventsCount) {
        this.eventsCount = eventsCount;
    }

    public RealmList<RealmGadgetItem> getItems() {
        return items;
    }

    public RealmList<RealmObject> getContentItems() {
        return contentItems;
    }

    public void setContentItems(RealmList<RealmObject> contentItems) {
        this.contentItems = contentItems;
    }

    /**
     * Deletes the objects this gadget owns and then the gadget row itself. Its content items are
     * separate rows and are not touched. Call inside a write transaction on a managed gadget.
     */
    public void deleteCascade() {
        RealmUtils.deleteNotNull(icon);
        RealmUtils.deleteNotNull(setting);
        subGadgetIds.deleteAllFromRealm();
        discounts.deleteAllFromRealm();
        if (conditionalLogicContainer != null) {
            conditionalLogicContainer.deleteCascade();
            conditionalLogicContainer.deleteFromRealm();
        }
        bookingServices.deleteAllFromRealm();
        RealmUtils.deleteNotNull(formEditorInfo);
        RealmUtils.deleteNotNull(formEditorPhoto);
        RealmUtils.deleteNotNull(settings);
        items.deleteAllFromRealm();
        deleteFromRealm();
    }
}
