// Stand-in for the Play services maps Marker (no pre-AndroidX maps library is served).
package com.google.android.gms.maps.model;

/**
 * Keeps identity equals: callers use markers as map keys.
 */
public final class Marker {
    private final LatLng mPosition;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
