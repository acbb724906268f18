package com.lannoren.appmakerstorenative.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.realm.Banner;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;

import io.realm.Realm;

import java.util.List;

/**
 * The app's look (theme, colours, logo, header photo, banners, date format) from the stored app
 * content. It keeps an unmanaged copy, so any thread may read it; update replaces it.
 */
public class AppContentSettings {

    private static final AppContentSettings INSTANCE = new AppContentSettings();

    private volatile RealmAppContent mContent;

    private AppContentSettings() {
    }

    /**
     * Before the first update in this process, the content stored in Realm is read.
     */
    public static AppContentSettings getInstance() {
        if (INSTANCE.mContent == null) {
            INSTANCE.load();
        }
        return INSTANCE;
    }

    /**
     * @param content the unmanaged content as received
     */
    public void update(RealmAppContent content) {
        mContent = content;
    }

    private void load() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmAppContent stored = realm.where(RealmAppContent.class).findFirst();
            if (stored != null) {
                mContent = realm.copyFromRealm(stored);
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Null when no content is stored.
     */
    public String getMobileTheme() {
        RealmAppContent content = mContent;
        return content == null ? null : content.getMobileTheme();
    }

    /**
     * The home screen's background; white when not set.
     */
    public int getMainBackgroundColor() {
        RealmAppContent content = mContent;
        return parseColor(content == null ? null : content.getMainBackgroundColor());
    }

    /**
     * The background of gadget rows and panels; white when not set.
     */
    public int getBackgroundColor() {
        RealmAppContent content = mContent;
        return parseColor(content == null ? null : content.getBackgroundColor());
    }

    public boolean isMainLight() {
        RealmAppContent content = mContent;
        return content == null || content.isMainLight();
    }

    public List<Banner> getBanners() {
        RealmAppContent content = mContent;
        return content == null ? null : content.getBanners();
    }

    public Photo getLogo() {
        RealmAppContent content = mContent;
        return content == null ? null : content.getLogo();
    }

    public Photo getPhoto() {
        RealmAppContent content = mContent;
        return content == null ? null : content.getPhoto();
    }

    public boolean isEuropeanFormat() {
        RealmAppContent content = mContent;
        return content != null && content.isEuropeanFormat();
    }

    public String getTimezone() {
        RealmAppContent content = mContent;
        return content == null ? null : content.getTimezone();
    }

    private static int parseColor(String color) {
        return TextUtils.isEmpty(color) ? Color.WHITE : Color.parseColor(color);
    }
}
