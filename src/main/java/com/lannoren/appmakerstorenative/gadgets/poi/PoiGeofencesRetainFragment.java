package com.lannoren.appmakerstorenative.gadgets.poi;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Headless fragment, retained across configuration changes, that the home screen adds under the
 * tag "GeofencesInstance" to hold the app's point-of-interest geofences. This build has no
 * point-of-interest gadget screen, so it registers none.
 */
public class PoiGeofencesRetainFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
