/*
 * Shows every photo of the current gadget in a ViewPager, starting at the index the fragment was
 * created with. The photos are copied out of Realm once per view, and the pager adapter draws each
 * page and fills the shared title and description views. The page listener keeps mPosition equal
 * to the selected page. That index survives state loss and picks the photo whose original image
 * the share action sends.
 */
package com.lannoren.appmakerstorenative.gadgets.photo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmPhotoItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.ShareUtils;

import java.util.List;

/**
 * Shows the gadget's photos in a swipeable pager.
 */
public class PhotoContentFragment extends BaseRealmGadgetFragment {

    /**
     * Key for both the creation argument and the saved state.
     */
    public static final String ARG_POSITION = "arg_position";

    /**
     * Unmanaged copies read by the adapter and by shareUrl; null until the view is first created.
     */
    private List<RealmPhotoItem> mPhotos;

    private int mPosition;

    /**
     * position indexes this fragment's own query results, so it picks the intended photo only when
     * the caller lists photos in the same order.
     */
    public static PhotoContentFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        PhotoContentFragment fragment = new PhotoContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PhotoContentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Saved state takes precedence, so a recreated fragment returns to the page last viewed
        // rather than the one it was opened on.
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt(ARG_POSITION);
        } else {
            mPosition = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pages are inflated with the light app theme whatever the activity's theme is.
        Context context = new ContextThemeWrapper(getActivity(), R.style.AppTheme_Light);
        LayoutInflater customInflater = inflater.cloneInContext(context);

        View rootView = customInflater.inflate(R.layout.fragment_gadget_photo_content, container, false);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.textView_title);
        TextView tvDescription = (TextView) rootView.findViewById(R.id.text_view_description);
        // copyFromRealm detaches the results, so this list stays fixed for the view's life even if
        // stored photos change.
        mPhotos = getRealm().copyFromRealm(getRealm().where(RealmPhotoItem.class)
                .equalTo("gadgetId", getGadgetId())
                .findAll());
        PhotoGadgetPagerAdapter adapter = new PhotoGadgetPagerAdapter(getActivity(), mPhotos, tvTitle, tvDescription);
        viewPager.setAdapter(adapter);
        // Example: opened at 2 with three photos, the third page shows first; mPosition already
        // holds this index, so the listener is added afterwards.
        viewPager.setCurrentItem(mPosition);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share_action, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.menu_item_share:
                // While loading, the tap is ignored but still reported as handled.
                if (!isLoadingEnabled()) {
                    shareUrl();
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void shareUrl() {
        // Guards the index: with three photos, a position of 3 shares nothing.
        if (mPhotos != null && mPhotos.size() > mPosition) {
            String imageUrl = mPhotos.get(mPosition).getPhoto().getOriginal();
            ShareUtils.loadAndSharePicture(PhotoContentFragment.this, imageUrl);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_POSITION, mPosition);
    }

    /**
     * Only page selection matters here, so the other two callbacks are left empty.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
