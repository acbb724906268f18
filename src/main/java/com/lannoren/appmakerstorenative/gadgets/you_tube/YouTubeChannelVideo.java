/*
 * Realm row for one video from a channel's uploads playlist: its channel name, title, key and
 * publish time. The grid filters rows by channel name and sorts them by publish time.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class YouTubeChannelVideo extends RealmObject {
    public static final String FIELD_CHANNEL_NAME = "channelName";
    public static final String FIELD_UPLOADED = "uploaded";

    private String channelName; //Channel name
    private String videoTitle; // name
    /**
     * The video key is the primary key, so saving the same video again from an overlapping page
     * updates its row instead of adding a duplicate.
     */
    @PrimaryKey
    private String videoKey; // id
    private long uploaded; // For sorting


    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public long getUploaded() {
        return uploaded;
    }

    public void setUploaded(long uploaded) {
        this.uploaded = uploaded;
    }
}
