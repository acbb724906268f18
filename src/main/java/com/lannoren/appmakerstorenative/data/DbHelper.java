/*
 * Opens the database through SQLiteAssetHelper from a bundled asset, replacing any older installed
 * version with a fresh copy.
 */
package com.lannoren.appmakerstorenative.data;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DbHelper extends SQLiteAssetHelper {

    public DbHelper(Context context) {
        super(context, AppSchema.DB_NAME, null, AppSchema.DB_VERSION);
        setForcedUpgrade(AppSchema.DB_VERSION);
    }
}
