/*
 * Realm model for a banner that holds a link URL and two image records, a mobile one and a general
 * one, filled from JSON where the key mobile_images maps to mobileImages.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Banner extends RealmObject {

    @SerializedName("mobile_images")
    private BannerImage mobileImages;
    private String url;
    private BannerImage images;

    public BannerImage getMobileImages() {
        return mobileImages;
    }

    public String getUrl() {
        return url;
    }

    public BannerImage getImages(){
        return images;
    }

    /**
     * Passes each linked image to RealmUtils.deleteNotNull but leaves the banner itself, so the
     * caller still has to delete the banner after this.
     */
    public void deleteCascade(){
        RealmUtils.deleteNotNull(mobileImages);
        RealmUtils.deleteNotNull(images);
    }
}
