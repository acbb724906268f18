/*
 * Shares a remote picture in stages. Glide downloads it as a Bitmap, and the bitmap is written as
 * a PNG into a "shared" folder in the app cache. A FileProvider content URI for that file then
 * goes into an ACTION_SEND chooser. When the fragment is a BaseAppFragment, its loading indicator
 * is on during the download and off after either outcome. A failure while loading or writing ends
 * in a long error toast.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares pictures with other apps.
 */
public class ShareUtils {

    /**
     * Authority of the app's FileProvider, after the package name; its paths are in xml/share_paths.
     */
    private static final String FILE_PROVIDER = ".fileprovider";

    /**
     * Downloads the picture, then offers it to other apps as a PNG. A BaseAppFragment shows
     * loading until the picture is ready.
     */
    public static void loadAndSharePicture(final Fragment fragment, String imageUrl) {
        // Turned on before the request so it covers the whole download; both callbacks turn it off
        // again.
        setLoading(fragment, true);
        Glide.with(fragment).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // Cleared before writing, so the indicator goes away even when the write fails.
                setLoading(fragment, false);
                Context context = fragment.getActivity();
                try {
                    Uri uri = writeSharedPicture(context, bitmap);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/png");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Lets the receiving app read the content URI without holding any storage
                    // permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.startActivity(Intent.createChooser(intent, context.getString(R.string.share_title)));
                } catch (IOException e) {
                    Toaster.showError(context, R.string.error_share_image);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                setLoading(fragment, false);
                Toaster.showError(fragment.getActivity(), R.string.error_share_image);
            }
        });
    }

    /**
     * The file name is fixed, so each share overwrites the previous picture.
     */
    private static Uri writeSharedPicture(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getCacheDir(), "shared");
        // A folder that cannot be created becomes an IOException, which the caller reports as the
        // error toast.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, "image.png");
        OutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Closed in finally so the file handle is released even if compress throws.
            out.close();
        }
        // The authority is the package name plus ".fileprovider", for example
        // com.lannoren.appmakerstorenative.fileprovider. getUriForFile throws if no provider with
        // that authority covers the cache path.
        return FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER, file);
    }

    /**
     * Does nothing for fragments that are not BaseAppFragment.
     */
    private static void setLoading(Fragment fragment, boolean loading) {
        if (fragment instanceof BaseAppFragment) {
            ((BaseAppFragment) fragment).setLoadingEnabled(loading);
        }
    }
}
