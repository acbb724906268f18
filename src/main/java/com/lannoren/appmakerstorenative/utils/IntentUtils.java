package com.lannoren.appmakerstorenative.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open content in other apps.
 */
public class IntentUtils {

    /**
     * Opens the video in the YouTube app, or in the browser when the app is not installed.
     */
    public static Intent youtubeIntent(String videoKey) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoKey));
    }
}
