package com.lannoren.appmakerstorenative.fragments;

import com.lannoren.appmakerstorenative.gadgets.stamp.StampGeo;

/**
 * Implemented by the activity that hosts GadgetListFragment.
 */
public interface OnGadgetFragmentInteractionListener {

    void onNewGadgetSelected(String key, long id);

    /**
     * The activity hands its activity results and permission results to this resolver.
     */
    void onLocationSettingsResolverSet(StampGeo.LocationSettingsApiResolver resolver);
}
