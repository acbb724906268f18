/*
 * Shows the gadget's photos as a grid of two columns, or three when the isLand resource is true,
 * and opens the photo pager at the tapped photo's index.
 */
package com.lannoren.appmakerstorenative.gadgets.photo;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.realm.RealmPhotoItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

public class PhotoMainFragment extends BaseRealmGadgetListFragment<RealmPhotoItem> {

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        int columnsCount = 2;
        if (getResources().getBoolean(R.bool.isLand)) {
            columnsCount = 3;
        }
        // Example: with isLand true, six photos fill two rows of three.
        return new GridLayoutManager(getActivity(), columnsCount);
    }

    @NotNull
    @Override
    public Fragment getChildFragment(RealmPhotoItem item) {
        // The index here is fixed at 0; onItemClick below builds its pager from the tapped
        // position instead.
        return PhotoContentFragment.newInstance(0);
    }

    @Override
    public void onItemClick(int position, RealmPhotoItem item) {
        // position is the adapter index, which PhotoContentFragment applies to its own query
        // results.
        replaceFragment(PhotoContentFragment.newInstance(position), true);
    }

    @NotNull
    @Override
    public Class<RealmPhotoItem> getRealmClass() {
        return RealmPhotoItem.class;
    }

    @NotNull
    @Override
    public BaseRealmAdapter<RealmPhotoItem> getNewAdapter() {
        // Supplies the adapter that draws each grid cell.
        return new PhotoMainFragmentAdapter(getActivity());
    }
}
