package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.provider.Settings;

import com.lannoren.appmakerstorenative.data.DataStore;

/**
 * The device's Android id, which identifies a user who is not logged in.
 */
public class AndroidIdDeviceParameter {

    public static String generateAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The device's Android id when nobody is logged in; null for a logged-in user, whom the token
     * identifies.
     */
    public static String androidIdIfAnonymous(Context context) {
        return DataStore.LoginUser.isAuthorized() ? null : generateAndroidId(context);
    }
}
