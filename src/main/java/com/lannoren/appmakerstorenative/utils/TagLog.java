/*
 * Logs under the simple class name of the given object, so passing this tags each line with the
 * caller's class.
 */
package com.lannoren.appmakerstorenative.utils;

import android.util.Log;

public class TagLog {

    public static void d(Object tag, String msg) {
        Log.d(tag.getClass().getSimpleName(), msg);
    }

    public static void e(Object tag, String msg) {
        Log.e(tag.getClass().getSimpleName(), msg);
    }
}
