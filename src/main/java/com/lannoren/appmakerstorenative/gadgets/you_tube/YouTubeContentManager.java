/*
 * Reads and writes the Realm cache behind the channel video grid. It keeps channel ids and uploads
 * playlist ids keyed by channel name, plus one row per fetched playlist video. It uses the Realm
 * handed in and never opens or closes one, so each instance must stay on that Realm's thread.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;

import io.realm.Realm;

import java.util.ArrayList;

public class YouTubeContentManager {

    private Realm mRealm;

    public YouTubeContentManager(Realm realm) {
        mRealm = realm;
    }

    /**
     * Returns null both when no row exists for the name and when the row has no uploads id yet.
     */
    public String getUploadsPlaylistIdByChannelName(String channelName) {
        YouTubeChannel youTubeChannel = getYoutubeChannel(channelName);
        return youTubeChannel == null ? null : youTubeChannel.getUploadId();
    }

    public String getChannelIdByChannelName(String channelName) {
        YouTubeChannel youTubeChannel = getYoutubeChannel(channelName);
        return youTubeChannel == null ? null : youTubeChannel.getChannelId();
    }

    /**
     * The channel name is the primary key, so at most one row can match.
     */
    private YouTubeChannel getYoutubeChannel(final String channelName) {
        return mRealm
                .where(YouTubeChannel.class)
                .equalTo(YouTubeChannel.FIELD_NAME, channelName)
                .findFirst();
    }

    /**
     * Builds an unmanaged row and writes it with insertOrUpdate in a transaction, matching on the
     * name key.
     */
    public void saveChannelIdForChannelName(final String channelName, final String channelId) {
        final YouTubeChannel channel = new YouTubeChannel();
        channel.setName(channelName);
        channel.setChannelId(channelId);
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(channel);
            }
        });
    }

    public void saveUploadsPlaylistIdForChannelName(final String channelName, final String uploadsPlaylistId) {
        final YouTubeChannel channel = new YouTubeChannel();
        channel.setName(channelName);
        channel.setUploadId(uploadsPlaylistId);
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(channel);
            }
        });
    }

    public void savePlaylistVideosForChannelName(final String channelName, PlaylistItemListResponse response) {
        // Each playlist item becomes one row tagged with the channel name, and its uploaded value
        // is the publish time in milliseconds that the grid sorts by. All rows go in one
        // transaction, so listeners see the whole page at once.
        final ArrayList<YouTubeChannelVideo> rows = new ArrayList<>(response.getItems().size());
        for (PlaylistItem playlistItem : response.getItems()) {
            YouTubeChannelVideo row = new YouTubeChannelVideo();
            row.setChannelName(channelName);
            row.setVideoTitle(playlistItem.getSnippet().getTitle());
            row.setVideoKey(playlistItem.getContentDetails().getVideoId());
            row.setUploaded(playlistItem.getSnippet().getPublishedAt().getValue());
            rows.add(row);
        }
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.insertOrUpdate(rows);
            }
        });
    }
}
