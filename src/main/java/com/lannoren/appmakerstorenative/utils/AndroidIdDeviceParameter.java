package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android id, which identifies a user who is not logged in.
 */
public class AndroidIdDeviceParameter {

    public static String generateAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
