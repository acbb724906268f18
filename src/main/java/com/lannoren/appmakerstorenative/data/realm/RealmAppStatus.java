package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The app's settings from the server status call. Only one row is stored.
 */
public class RealmAppStatus extends RealmObject {

    /**
     * The current status, unmanaged, so any thread may read it.
     */
    private static RealmAppStatus sInstance;

    private AppPublishData appPublishData;
    @SerializedName("widget_updates")
    private RealmList<WidgetUpdates> widgetUpdates;
    @SerializedName("powered_by_ams")
    private boolean poweredByAms;
    @SerializedName("powered_by_url")
    private String poweredByUrl;
    @SerializedName("sharing_text")
    private String sharingText;
    private boolean protection;
    @SerializedName("search_in_app_available")
    private boolean searchInAppAvailable;
    @SerializedName("can_register")
    private boolean canRegister;
    @SerializedName("privacy_policy_text")
    private String privacyPolicyText;
    @SerializedName("custom_fields")
    private RealmList<EndUserCustomField> customFields;
    @SerializedName("end_user_fields")
    private RealmList<EndUserField> endUserObligatoryFields;

    /**
     * Returns the status last passed to update. After a restart that is the stored row, copied out
     * of the default Realm; null if none was ever stored.
     */
    public static RealmAppStatus getInstance() {
        if (sInstance == null) {
            Realm realm = Realm.getDefaultInstance();
            RealmAppStatus stored = realm.where(RealmAppStatus.class).findFirst();
            if (stored != null) {
                sInstance = realm.copyFromRealm(stored);
            }
            realm.close();
        }
        return sInstance;
    }

    /**
     * Makes the given unmanaged status the current one.
     */
    public static void update(RealmAppStatus status) {
        sInstance = status;
    }

    /**
     * Deletes the status's child objects and then the row itself. Call inside a write transaction
     * on a managed status.
     */
    public void cascadeDelete() {
        RealmUtils.deleteNotNull(appPublishData);
        widgetUpdates.deleteAllFromRealm();
        customFields.deleteAllFromRealm();
        endUserObligatoryFields.deleteAllFromRealm();
        deleteFromRealm();
    }

    public void setAppPublishData(AppPublishData appPublishData) {
        this.appPublishData = appPublishData;
    }

    public RealmList<WidgetUpdates> getWidgetUpdates() {
        return widgetUpdates;
    }

    public boolean isPoweredByAms() {
        return poweredByAms;
    }

    public String getPoweredByUrl() {
        return poweredByUrl;
    }

    public String getSharingText() {
        return sharingText;
    }

    public boolean isProtection() {
        return protection;
    }

    public boolean isSearchInAppAvailable() {
        return searchInAppAvailable;
    }

    public boolean getCanRegister() {
        return canRegister;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public RealmList<EndUserCustomField> getCustomFields() {
        return customFields;
    }

    public RealmList<EndUserField> getEndUserObligatoryFields() {
        return endUserObligatoryFields;
    }
}
