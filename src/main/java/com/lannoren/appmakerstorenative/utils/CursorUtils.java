package com.lannoren.appmakerstorenative.utils;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by name; a missing column or a null value gives 0 or
 * null.
 */
public class CursorUtils {

    public static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }
}
