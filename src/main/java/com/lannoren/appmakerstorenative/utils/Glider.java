/*
 * Static wrappers hand a URL or file to Glide, which loads it asynchronously into the view.
 * Callers get no success or failure callback.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads images into views with Glide.
 */
public class Glider {

    public static void show(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void show(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * The placeholder resource fills the view until the image arrives.
     */
    public static void showWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).into(imageView);
    }
}
