// Stand-in for the Play services fused location provider (the real client never connects under the
// host): it reads the GPS provider of Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> mListeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLastLocation(GoogleApiClient client) {
        return locationManager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    /**
     * Every GPS fix is passed on, on the calling thread's looper (interval and priority are not
     * used); after the request's number of updates the listener is removed.
     */
    public synchronized void requestLocationUpdates(final GoogleApiClient client, final LocationRequest request,
            final LocationListener listener) {
        removeLocationUpdates(client, listener);
        android.location.LocationListener fixListener = new android.location.LocationListener() {
            private int mDelivered;

            @Override
            public void onLocationChanged(Location location) {
                if (mListeners.get(listener) != this) {
                    return;
                }
                mDelivered++;
                if (mDelivered >= request.getNumUpdates()) {
                    removeLocationUpdates(client, listener);
                }
                listener.onLocationChanged(location);
            }
        };
        mListeners.put(listener, fixListener);
        locationManager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, fixListener);
    }

    public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener fixListener = mListeners.remove(listener);
        if (fixListener != null) {
            locationManager(client).removeUpdates(fixListener);
        }
    }
}
