/*
 * Each public call looks up the support action bar and does nothing when there is none. That
 * happens when the activity is not an AppCompatActivity, or when getSupportActionBar returns null
 * because the theme has no action bar.
 */
package com.lannoren.appmakerstorenative.view;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Null-safe access to the support action bar of an AppCompat activity.
 */
public final class ActionBarUtils {

    /**
     * Private because the class holds only static helpers.
     */
    private ActionBarUtils() {
    }

    public static void show(Activity activity, boolean show) {
        ActionBar actionBar = getActionBar(activity);
        if (actionBar == null) {
            return;
        }
        if (show) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    public static void setTitle(Activity activity, String title) {
        ActionBar actionBar = getActionBar(activity);
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    private static ActionBar getActionBar(Activity activity) {
        // The instanceof check also turns a null activity into a null result instead of an
        // exception.
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getSupportActionBar();
        }
        return null;
    }
}
