// Stand-in for the map navigator (no directions service is reached here): draws a straight line.
package com.lannoren.appmakerstorenative.utils.mapnavigator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the way from one point to another on a map as a straight line; no directions service is
 * asked.
 */
public class Navigator {

    private final LatLng mFrom;
    private final LatLng mTo;
    private final List<Polyline> mPathLines = new ArrayList<>();

    public Navigator(LatLng from, LatLng to) {
        mFrom = from;
        mTo = to;
    }

    /**
     * Draws the line and keeps it, so the caller can remove it later.
     *
     * @param withAlternatives directions services can offer other routes too; a straight line has
     *                         none, so it changes nothing here
     */
    public void findDirectionsAndShow(GoogleMap map, boolean withAlternatives) {
        mPathLines.add(map.addPolyline(new PolylineOptions().add(mFrom).add(mTo)));
    }

    public List<Polyline> getPathLines() {
        return mPathLines;
    }
}
