/*
 * Wraps a YouTube Data API client and key built from string resources, and answers the two lookups
 * that turn a channel name into its uploads playlist id. getChannelIdByName turns a name into a
 * channel id, and getUploadsPlaylistId turns that id into the playlist id. The fragment calls them
 * in that order, then sends its playlist request through the same client and key.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelContentDetails;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;

import java.io.IOException;
import java.util.List;

public class YouTubeHelper {

    /**
     * Most items one playlist request asks for.
     */
    public static final long MAX_VIDEOS_PER_REQUEST = 50L;

    private final YouTube youTube;
    private final String apiKey;

    public static YouTubeHelper newHelper(Context context) {
        // The root URL and the key both come from resources; the key is read from the
        // google_maps_key string.
        return new YouTubeHelper(newYoutube(context.getString(R.string.youtube_root_url)),
                context.getString(R.string.google_maps_key));
    }

    private YouTubeHelper(YouTube youTube, String apiKey) {
        this.youTube = youTube;
        this.apiKey = apiKey;
    }

    private static YouTube newYoutube(String rootUrl) {
        // No request initializer is passed, so requests carry no credentials besides the key set
        // on each one.
        return new YouTube.Builder(new NetHttpTransport(), new AndroidJsonFactory(), null)
                .setRootUrl(rootUrl)
                .build();
    }

    /**
     * Package-private, so the video fragment can build its own playlist request with the same
     * client and key.
     */
    YouTube getYouTube() {
        return youTube;
    }

    String getApiKey() {
        return apiKey;
    }

    public String getChannelIdByName(String channelName) throws IOException {
        // First runs a channel search for the name and asks for a single result, the top match.
        YouTube.Search.List get = youTube.search().list("id,snippet");
        get.setType("channel");
        get.setQ(channelName);
        get.setMaxResults(1L);
        get.setKey(apiKey);
        SearchListResponse searchListResponse = get.execute();
        List<SearchResult> items = searchListResponse.getItems();
        if (items == null || items.isEmpty()) {
            // Fall back to treating the name as a channel id
            YouTube.Search.List getId = youTube.search().list("id,snippet");
            getId.setChannelId(channelName);
            getId.setMaxResults(1L);
            getId.setKey(apiKey);
            searchListResponse = getId.execute();
            items = searchListResponse.getItems();
        }

        // The first result of whichever search ran supplies the id; if both come back empty, the
        // RuntimeException fails the calling load.
        if (items != null && items.size() > 0) {
            return items.get(0).getSnippet().getChannelId();
        } else {
            throw new RuntimeException("Couldn't found channelId for channelName=" + channelName);
        }
    }

    public String getUploadsPlaylistId(String channelId) throws IOException {
        // Only contentDetails is requested, since the uploads playlist id lives in its
        // relatedPlaylists.
        YouTube.Channels.List channelRequest = youTube.channels().list("contentDetails");
        channelRequest.setId(channelId);
        channelRequest.setMaxResults(1L);
        channelRequest.setKey(apiKey);
        ChannelListResponse response = channelRequest.execute();
        List<Channel> channels = response.getItems();
        // An unknown channel id yields no items and throws.
        if (channels != null && !channels.isEmpty()) {
            ChannelContentDetails details = channels.get(0).getContentDetails();
            return details.getRelatedPlaylists().getUploads();
        } else {
            throw new RuntimeException("Couldn't found uploadsPlaylistId for channelId=" + channelId);
        }
    }
}
