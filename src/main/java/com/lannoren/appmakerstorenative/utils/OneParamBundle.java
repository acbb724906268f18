/*
 * Each call builds a new Bundle; a null value is stored under the key as a null string.
 */
package com.lannoren.appmakerstorenative.utils;

import android.os.Bundle;

/**
 * Fragment arguments holding one string.
 */
public class OneParamBundle {

    public static Bundle newInstance(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
