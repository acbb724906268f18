/*
 * Realm row that caches, per channel name, the YouTube channel id and the id of the channel's
 * uploads playlist, so later loads can skip those lookup requests.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class YouTubeChannel extends RealmObject {
    public static final String FIELD_NAME = "name";

    /**
     * Keyed by name, so writing a row with the same name replaces the earlier one.
     */
    @PrimaryKey
    private String name;
    private String channelId;
    private String uploadId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
