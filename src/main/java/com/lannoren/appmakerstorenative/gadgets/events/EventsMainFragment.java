/*
 * Plugs events into the generic Realm list fragment by naming the stored type, the adapter, the
 * search field and the detail fragment to open.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.realm.RealmEventsItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment;

import org.jetbrains.annotations.NotNull;

public class EventsMainFragment extends BaseRealmGadgetListFragment<RealmEventsItem> implements GadgetParentFragment {
    @NotNull
    @Override
    public BaseRealmAdapter<RealmEventsItem> getNewAdapter() {
        return new EventsMainAdapter(getActivity());
    }

    @Override
    public String getSearchableField() {
        // Name of the Realm field that list searches match against.
        return "name";
    }

    @Override
    public Fragment getChildFragment(RealmEventsItem item) {
        // The clicked item is not passed on; the detail fragment looks up its event itself through
        // its gadget and parent ids.
        return new EventsDetailFragment();
    }

    @NotNull
    @Override
    public Class<RealmEventsItem> getRealmClass() {
        return RealmEventsItem.class;
    }

    @Override
    public Class<? extends Fragment> getChildFragmentClass() {
        return EventsDetailFragment.class;
    }
}
