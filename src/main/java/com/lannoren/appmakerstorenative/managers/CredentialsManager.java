package com.lannoren.appmakerstorenative.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.lannoren.appmakerstorenative.data.entity.AppCredentials;

/**
 * The app's third-party credentials, kept in shared preferences. Empty when none are stored.
 */
public final class CredentialsManager {

    private static final String PREFERENCES = "credentials";
    private static final String KEY_FACEBOOK_APP_ID = "facebook_app_id";
    private static final String KEY_DOMAIN_FACEBOOK_APP_ID = "domain_facebook_app_id";

    private CredentialsManager() {
    }

    /**
     * The Facebook app id of this app.
     */
    public static String getFacebookAppId(Context context) {
        return getPreferences(context).getString(KEY_FACEBOOK_APP_ID, "");
    }

    /**
     * The Facebook app id of the platform's domain, used when the app has none of its own.
     */
    public static String getDomainFacebookAppId(Context context) {
        return getPreferences(context).getString(KEY_DOMAIN_FACEBOOK_APP_ID, "");
    }

    public static void save(Context context, AppCredentials credentials) {
        getPreferences(context).edit()
                .putString(KEY_FACEBOOK_APP_ID, credentials.facebookAppId)
                .putString(KEY_DOMAIN_FACEBOOK_APP_ID, credentials.domainFacebookAppId)
                .apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
