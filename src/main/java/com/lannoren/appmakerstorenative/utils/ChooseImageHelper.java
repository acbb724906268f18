package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick an image from the gallery or take one with the camera, from a fragment, and
 * copies it to a file of the app. The fragment passes its activity results on to onActivityResult.
 */
public class ChooseImageHelper {

    public static final int REQUEST_CODE_CHOOSE_IMAGE = 7301;

    private final Fragment mFragment;

    public ChooseImageHelper(Fragment fragment) {
        mFragment = fragment;
    }

    public void selectImage() {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        Intent chooser = Intent.createChooser(gallery, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        mFragment.startActivityForResult(chooser, REQUEST_CODE_CHOOSE_IMAGE);
    }

    /**
     * Nothing to do: no permission is asked for, since the gallery grants access to the picked
     * image and the camera returns its picture in the result.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * The path of the chosen image's copy, or null for another request, a cancelled choice or an
     * image that can't be read.
     */
    public String onActivityResult(int requestCode, Intent data) {
        Activity activity = mFragment.getActivity();
        if (requestCode != REQUEST_CODE_CHOOSE_IMAGE || data == null || activity == null) {
            return null;
        }
        // A new name each time, so an image loader's cache never shows an earlier pick.
        File file = new File(activity.getFilesDir(), "picked_image_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri uri = data.getData();
            Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
            InputStream image = uri == null ? null : activity.getContentResolver().openInputStream(uri);
            if (image != null) {
                FileUtils.copyInputStreamToFile(image, file);
            } else if (photo instanceof Bitmap) {
                OutputStream out = new FileOutputStream(file);
                try {
                    ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 95, out);
                } finally {
                    out.close();
                }
            } else {
                return null;
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
