/*
 * Supplies ViewPager pages for a list of photos, each a plain ImageView that Glide fills from the
 * photo's original URL. Long-pressing a loaded image offers to save it, and with write permission
 * its bitmap goes into the gallery, labelled with the text of the shared title and description
 * views. setPrimaryItem writes the current page's name and a tag-stripped description into those
 * same two views. The two views sit outside the pager, so every page shares them.
 */
package com.lannoren.appmakerstorenative.gadgets.photo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmPhotoItem;
import com.lannoren.appmakerstorenative.utils.CapturePhotoUtils;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.util.List;

public class PhotoGadgetPagerAdapter extends PagerAdapter {

    /**
     * Held by reference; getCount, instantiateItem and setPrimaryItem all index into it.
     */
    private List<RealmPhotoItem> mPhotos;
    private Activity mActivity;
    /**
     * Views of the hosting layout; the adapter only sets their text, background and movement
     * method.
     */
    private TextView tvTitle;
    private TextView tvDescription;

    public PhotoGadgetPagerAdapter(Activity activity, List<RealmPhotoItem> photos,
                                   TextView tvTitle, TextView tvDescription) {
        mActivity = activity;
        mPhotos = photos;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        RealmPhotoItem photoItem = mPhotos.get(position);
        ImageView imageView = new ImageView(mActivity);
        // CENTER draws the image at its own size without scaling, cropping it when it is larger
        // than the page.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The load may finish after this method returns, so the long-press handler checks the
        // drawable's type before assuming a bitmap.
        Glide.with(mActivity).load(photoItem.getPhoto().getOriginal()).into(imageView);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Until Glide has set the loaded bitmap there is nothing to save, so no save is
                // offered.
                if (!(imageView.getDrawable() instanceof GlideBitmapDrawable)) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(mActivity.getString(R.string.save_image))
                        .setMessage(mActivity.getString(R.string.save_image_to_gallery))
                        .setNegativeButton(mActivity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton(mActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Without the permission it is only requested, with request code
                                // 0, and nothing is saved on this tap.
                                if (PermissionUtils.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // The long-press checked that Glide has set the loaded
                                    // bitmap drawable.
                                    Bitmap bitmap = ((GlideBitmapDrawable) imageView.getDrawable()).getBitmap();
                                    // Title and description are read from the shared views, which
                                    // show the page last set as primary. A null result means
                                    // nothing was inserted, and no message is shown.
                                    String url = CapturePhotoUtils.insertImage(mActivity.getContentResolver(), bitmap, tvTitle.getText().toString(), tvDescription.getText().toString());
                                    if (url != null) {
                                        Toaster.showShort(mActivity, mActivity.getString(R.string.the_image_is_saved));
                                    }
                                } else {
                                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                                }
                            }
                        }).show();
                return true;
            }
        });
        // The view itself is returned as the page key, which isViewFromObject compares by
        // identity.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager can call this several times for the same page, so each call resets both views
        // before filling them.
        RealmPhotoItem photoItem = mPhotos.get(position);
        tvTitle.setText(photoItem.getName());
        // Text is cleared and the background stays transparent when there is no description; the
        // dark overlay is set only when text exists.
        tvDescription.setText(null);
        tvDescription.setBackgroundColor(Color.TRANSPARENT);

        if (photoItem.getDescription() != null) {
            // Example: "<p>Hi&amp;you</p>" becomes " Hi&amp;you " after this pass, " Hi&you "
            // after the entity passes, and "Hi&you" after trim.
            String descr = photoItem.getDescription().replaceAll("<(.*?)\\>", " ");  //Removes all items in brackets
            // The pattern ends in an escaped newline, so it removes a '<' and the rest of its
            // line; after the first pass only tags not closed on their own line remain.
            descr = descr.replaceAll("<(.*?)\\\n", " ");//Must be underneath
            descr = descr.replaceFirst("(.*?)\\>", " ");//Removes any leftover text up to the first closing bracket
            descr = descr.replaceAll("&nbsp;", " ");
            descr = descr.replaceAll("&amp;", "&");
            descr = descr.replaceAll("&quot;", "\"");
            descr = descr.trim();
            tvDescription.setText(descr);
            // Lets a description longer than the view be scrolled.
            tvDescription.setMovementMethod(new ScrollingMovementMethod());
            tvDescription.setBackgroundColor(Color.parseColor("#64000000"));
        }
    }
}
