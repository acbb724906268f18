package com.lannoren.appmakerstorenative.gadgets;

import android.support.v4.app.Fragment;

/**
 * A gadget screen whose items open in a detail screen of the returned class, given the arguments
 * gadget_id and param_id (the item id).
 */
public interface GadgetParentFragment {

    Class<? extends Fragment> getChildFragmentClass();
}
