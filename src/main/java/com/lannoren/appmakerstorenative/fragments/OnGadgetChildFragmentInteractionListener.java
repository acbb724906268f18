package com.lannoren.appmakerstorenative.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Implemented by the activity that hosts a gadget; it shows a child screen of the gadget.
 */
public interface OnGadgetChildFragmentInteractionListener {

    void onGadgetChildSelected(Class<? extends Fragment> fragmentClass, Bundle args, boolean addToBackStack);
}
