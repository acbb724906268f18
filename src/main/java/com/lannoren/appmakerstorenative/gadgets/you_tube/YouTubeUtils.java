/*
 * Builds a YouTube video's high-quality thumbnail image address from its video key.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

/**
 * YouTube image addresses.
 */
public class YouTubeUtils {

    public static String makeHqThumbnailUrl(String videoKey) {
        return "https://img.youtube.com/vi/" + videoKey + "/hqdefault.jpg";
    }
}
