/*
 * A Glide transformation that makes the banner exactly outWidth wide and takes its height from the
 * source's aspect ratio, ignoring outHeight.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Scales the banner to the target width, keeping its aspect ratio.
 */
public class FreeBannerBitmapTransformation extends BitmapTransformation {

    public FreeBannerBitmapTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform.getWidth() == outWidth) {
            return toTransform;
        }
        // Example: a 600×200 source at outWidth 300 gives round(200 × 300 / 600) = 100; the
        // minimum of 1 keeps a very flat image valid.
        int height = Math.max(1, Math.round((float) toTransform.getHeight() * outWidth / toTransform.getWidth()));
        return Bitmap.createScaledBitmap(toTransform, outWidth, height, true);
    }

    @Override
    public String getId() {
        // The class name is Glide's cache key for this transformation.
        return FreeBannerBitmapTransformation.class.getName();
    }
}
