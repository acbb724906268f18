/*
 * The resource overloads resolve the string through the context and then delegate to the string
 * overloads. Errors use LENGTH_LONG and ordinary messages use LENGTH_SHORT.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen; errors stay longer.
 */
public class Toaster {

    public static void showShort(Context context, int resId) {
        showShort(context, context.getString(resId));
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, int resId) {
        showError(context, context.getString(resId));
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * @param gravity where on the screen, e.g. Gravity.TOP
     */
    public static void showLongAndGravity(Context context, String message, int gravity) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        // Zero x and y offsets put the toast right at the gravity edge, for example flush with the
        // top for Gravity.TOP.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
