package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An entry of a YouTube gadget: a channel or a single video.
 */
public class RealmYoutubeItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    private long gadgetId;
    private String channel;
    private String url;
    /**
     * "channel" for a channel entry.
     */
    @SerializedName("url_type")
    private String urlType;
    private String title;
    @SerializedName("movie_key")
    private String movieKey;

    public String getChannel() {
        return channel;
    }

    public String getTitle() {
        return title;
    }

    public String getMovieKey() {
        return movieKey;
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
