package com.lannoren.appmakerstorenative.utils;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by name.
 */
public class CursorUtils {

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndex(column));
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }
}
