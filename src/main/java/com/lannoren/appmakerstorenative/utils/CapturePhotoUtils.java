/*
 * Writes a bitmap into the MediaStore. A row is inserted with the title, description, JPEG type
 * and times, and the image is then compressed into that row's output stream. Any failure after the
 * insert deletes the row again, so the gallery keeps no empty entry, and null is returned.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures to the device's gallery.
 */
public class CapturePhotoUtils {

    /**
     * Adds the bitmap to the gallery as a JPEG with the given title and description.
     *
     * @return the new image's content URL, or null when it could not be saved
     */
    public static String insertImage(ContentResolver resolver, Bitmap bitmap, String title, String description) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, hence the division for one and
        // not the other.
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, now);

        // Declared outside the try so the catch block can delete a row that was inserted but not
        // filled.
        Uri url = null;
        try {
            url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (url == null) {
                return null;
            }
            OutputStream out = resolver.openOutputStream(url);
            if (out == null) {
                throw new IOException("No stream for " + url);
            }
            try {
                // Quality is 90 of 100; a false return from compress is turned into an exception
                // so the row gets removed.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Could not write " + url);
                }
            } finally {
                out.close();
            }
            return url.toString();
        } catch (Exception e) {
            Log.e("CapturePhotoUtils", "Image not saved", e);
            if (url != null) {
                resolver.delete(url, null, null);
            }
            return null;
        }
    }
}
