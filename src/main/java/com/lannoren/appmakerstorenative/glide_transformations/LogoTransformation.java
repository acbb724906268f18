/*
 * A Glide transformation that hands the work to TransformationUtils.fitCenter, passing the pool so
 * bitmaps can be reused, and scales the logo to fit within outWidth × outHeight.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Fits the whole logo inside the target, keeping its aspect ratio (no cropping).
 */
public class LogoTransformation extends BitmapTransformation {

    public LogoTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(toTransform, pool, outWidth, outHeight);
    }

    @Override
    public String getId() {
        // A constant id lets Glide cache the result and reuse it across instances.
        return LogoTransformation.class.getName();
    }
}
