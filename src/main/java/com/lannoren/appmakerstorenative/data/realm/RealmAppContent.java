package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The app's look from the server content call: theme, colours, logo, header photo and banners.
 * Only one row is stored.
 */
public class RealmAppContent extends RealmObject {

    @SerializedName("mobile_theme")
    private String mobileTheme;
    /**
     * Colours as "#RRGGBB" strings.
     */
    @SerializedName("main_background_color")
    private String mainBackgroundColor;
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("main_light")
    private boolean mainLight;
    private String timezone;
    @SerializedName("european_format")
    private boolean europeanFormat;
    private Photo logo;
    private Photo photo;
    private RealmList<Banner> banners;

    public String getMobileTheme() {
        return mobileTheme;
    }

    public String getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isMainLight() {
        return mainLight;
    }

    public String getTimezone() {
        return timezone;
    }

    public boolean isEuropeanFormat() {
        return europeanFormat;
    }

    public Photo getLogo() {
        return logo;
    }

    public Photo getPhoto() {
        return photo;
    }

    public RealmList<Banner> getBanners() {
        return banners;
    }

    /**
     * Deletes the content's child objects and then the row itself. Call inside a write transaction
     * on a managed row.
     */
    public void deleteCascade() {
        RealmUtils.deleteNotNull(logo);
        RealmUtils.deleteNotNull(photo);
        for (Banner banner : banners) {
            banner.deleteCascade();
        }
        banners.deleteAllFromRealm();
        deleteFromRealm();
    }
}
