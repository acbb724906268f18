/*
 * Keeps the number of ImageView children equal to the rating, adding or removing copies at the
 * end. The size and image URL are stored so that children added later get the current values.
 * setHeight and loadImage also update the children already present.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannoren.appmakerstorenative.utils.Glider;

/**
 * A rating drawn as a row of the gadget's rating image, one copy per point, each a square of the
 * set height. The setters may be called in any order.
 */
public class RatingView extends LinearLayout {

    /**
     * Target child count; zero or a negative value leaves the row empty.
     */
    private int mRating;
    /**
     * Edge in px for new children. It stays 0 after the attribute constructor, so images added
     * before setHeight are zero-sized until then.
     */
    private int mImageSize;
    private String mImageUrl;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public RatingView(Context context, int imageSizePx, int rating) {
        super(context);
        setOrientation(HORIZONTAL);
        mImageSize = imageSizePx;
        setRating(rating);
    }

    public void setRating(int rating) {
        mRating = rating;
        // Trimming from the end keeps the remaining images and their loaded pictures; going from 5
        // to 3 removes the children at indexes 4 and 3.
        while (getChildCount() > mRating) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < mRating) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(image, new LayoutParams(mImageSize, mImageSize));
            // Without a URL yet, the new image stays blank until loadImage fills it.
            if (!TextUtils.isEmpty(mImageUrl)) {
                Glider.show(getContext(), mImageUrl, image);
            }
        }
    }

    public void setHeight(int px) {
        mImageSize = px;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(new LayoutParams(px, px));
        }
    }

    public void loadImage(String url) {
        mImageUrl = url;
        // An empty or null URL is stored but loads nothing, so existing images keep what they
        // showed.
        if (!TextUtils.isEmpty(url)) {
            for (int i = 0; i < getChildCount(); i++) {
                Glider.show(getContext(), url, (ImageView) getChildAt(i));
            }
        }
    }
}
