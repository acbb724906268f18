package com.lannoren.appmakerstorenative.gcm;

import android.content.Context;

/**
 * The device's push registration id, as stored by push registration; empty when the device is not
 * registered.
 */
public class DeviceRegister {

    private static final String PREFERENCES = "gcm";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static String getRegistrationId(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_REGISTRATION_ID, "");
    }
}
