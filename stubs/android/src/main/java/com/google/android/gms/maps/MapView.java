// Stand-in for the Play services maps MapView (no pre-AndroidX maps library is served): an empty
// view, and one GoogleMap handed out once the host has passed on onCreate.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private GoogleMap mMap;
    private final List<OnMapReadyCallback> mPending = new ArrayList<>();

    public MapView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mMap == null) {
            mMap = new GoogleMap(getContext());
        }
        for (OnMapReadyCallback callback : new ArrayList<>(mPending)) {
            callback.onMapReady(mMap);
        }
        mPending.clear();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Calls back at once after onCreate, else as soon as onCreate runs.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMap != null) {
            callback.onMapReady(mMap);
        } else {
            mPending.add(callback);
        }
    }
}
