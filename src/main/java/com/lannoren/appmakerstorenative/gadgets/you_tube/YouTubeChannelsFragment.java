/*
 * Lists this gadget's YouTube channel entries from Realm. A tap opens that channel's video grid
 * inside the parent fragment's container.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmYoutubeItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import io.realm.RealmResults;

import org.jetbrains.annotations.NotNull;

public class YouTubeChannelsFragment extends BaseRealmGadgetListFragment<RealmYoutubeItem> {
    @Override
    protected boolean isReplaceOneItem() {
        return false;
    }

    @Override
    public RealmResults<RealmYoutubeItem> getAdapterData() {
        // Only this gadget's items whose urlType is channel are listed; findAll runs synchronously
        // on the calling thread.
        return getRealm().where(RealmYoutubeItem.class)
                .equalTo("gadgetId", getGadgetId())
                .equalTo("urlType", "channel")
                .findAll();
    }

    @Override
    public void onItemClick(int adapterPosition, RealmYoutubeItem data) {
        // The item's channel value becomes the name that the video fragment searches for and
        // caches under.
        Bundle bundle = YouTubeChannelVideosFragment.createNewInstanceBundle(data.getChannel());
        // The parent's child fragment manager is used, so the video grid replaces this list in the
        // parent's flContainer, and addToBackStack lets Back return to the list.
        FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.flContainer, Fragment.instantiate(getActivity(),
                        YouTubeChannelVideosFragment.class.getCanonicalName(), bundle))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void initRootSubgadgets() {
        //Nothing
    }

    @Override
    public Fragment getChildFragment(RealmYoutubeItem data) {
        return null;
    }

    @NotNull
    @Override
    public Class<RealmYoutubeItem> getRealmClass() {
        return RealmYoutubeItem.class;
    }
}
