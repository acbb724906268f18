// Stand-in for the Play services maps Polyline (no pre-AndroidX maps library is served).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> mOwner;
    private final List<LatLng> mPoints;

    /**
     * @param owner the map's list of polylines, which this line leaves on {@link #remove()}
     */
    public Polyline(List<Polyline> owner, PolylineOptions options) {
        mOwner = owner;
        mPoints = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public void remove() {
        mOwner.remove(this);
    }
}
