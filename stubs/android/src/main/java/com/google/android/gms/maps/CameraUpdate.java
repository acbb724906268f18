// Stand-in for the Play services maps CameraUpdate (no pre-AndroidX maps library is served).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Keeps the bounds of a bounds update; nothing is drawn, so padding, target and zoom are not kept.
 */
public final class CameraUpdate {
    private final LatLngBounds mBounds;

    CameraUpdate(LatLngBounds bounds) {
        mBounds = bounds;
    }

    public LatLngBounds getBounds() {
        return mBounds;
    }
}
