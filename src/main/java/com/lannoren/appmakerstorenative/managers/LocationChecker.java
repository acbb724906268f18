/*
 * Gets the device location through Google Play services and can reverse-geocode it, reporting to
 * one LocationCheckerCallback. A caller builds it with an activity, sets the callback and calls
 * connect. onConnected then checks permission, reads the last known fix, and either subscribes to
 * periodic updates or disconnects at once. When an address is wanted the stored location goes to
 * ReverseGeocodeService, whose answer returns through AddressResultReceiver. mLocation is shared
 * by getCurrentLocation, the address request and the update listener; disconnect stops updates.
 */
package com.lannoren.appmakerstorenative.managers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.lannoren.appmakerstorenative.utils.ReverseGeocodeService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LocationChecker implements
        GoogleApiClient.ConnectionCallbacks,
        LocationListener {

    private final String LOG_TAG = "LocationChecker";

    /**
     * Latest fix; it can be null, because a null last location is stored as well.
     */
    private Location mLocation;
    private GoogleApiClient mGoogleApiClient;
    private LocationCheckerCallback mLocationCheckerCallback;
    private Activity mContext;

    /**
     * Set by connect and read only in onConnected.
     */
    private boolean mWithUpdates, mWithAddress;

    public Location getCurrentLocation() {
        return mLocation;
    }

    public void setCallback(LocationCheckerCallback locationCheckerCallback) {
        mLocationCheckerCallback = locationCheckerCallback;
    }

    public interface LocationCheckerCallback {
        void onLocationChanged(@NotNull Location location);
        void onAddressReceived(Address address);
        void onError();
    }

    public static String getAddressAsString(Address address) {
        String addressAsString = null;
        if (address != null) {
            List<String> addressLines = new ArrayList<>();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressLines.add(address.getAddressLine(i));
            }

            addressAsString = TextUtils.join(", ", addressLines);
        }
        return addressAsString;
    }

    public LocationChecker(Activity context) {
        mContext = context;
    }

    public void connect(boolean needUpdateCoordinates, boolean needDefineAddress) {
        mWithAddress = needDefineAddress;
        mWithUpdates = needUpdateCoordinates;

        // This object receives onConnected and onConnectionSuspended; all further work starts from
        // onConnected.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .build();

        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Only when both permissions are missing is access requested; with either one granted the
        // else branch runs.
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Only asks: the answer goes to the activity's permission callback with request code
            // 0, and this method returns without reading a location, leaving the client connected.
            ActivityCompat.requestPermissions(mContext,
                    new String[]{
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    0);
        } else {

            // May return null when no fix is cached; setCurrentLocation then stores null without
            // calling back.
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            setCurrentLocation(location);

            if (mWithUpdates) {
                LocationRequest locationRequest = new LocationRequest();
                // Asks for updates about every 60 s, accepting them as often as every 10 s, at
                // high accuracy; each arrives in onLocationChanged.
                locationRequest.setInterval(60 * 1000);
                locationRequest.setFastestInterval(10 * 1000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                        locationRequest, this);
            } else {
                // With no updates wanted the client is released at once; the address lookup below
                // still works because it uses the stored location and a service, not the client.
                disconnect();
            }
            if (mWithAddress) {
                requestCurrentAddress();
            }
        }
    }

    private void setCurrentLocation(Location location) {
        mLocation = location;
        if (location != null) {
            Log.d(LOG_TAG, "onLocationChanged: " + location.toString());
            if (mLocationCheckerCallback != null) {
                mLocationCheckerCallback.onLocationChanged(location);
            }
        }
    }

    private void requestCurrentAddress() {
        // Handler() binds to the calling thread's looper, so the result is delivered on that
        // thread.
        AddressResultReceiver addressResultReceiver = new AddressResultReceiver(new Handler());

        if (getCurrentLocation() != null) {
            Intent intent = new Intent(mContext, ReverseGeocodeService.class);
            intent.putExtra("com.lannoren.appmakerstorenative.utils.RECEIVER", addressResultReceiver);
            intent.putExtra("com.lannoren.appmakerstorenative.utils.LOCATION_DATA_EXTRA", getCurrentLocation());
            mContext.startService(intent);
        } else if (mLocationCheckerCallback != null) {
            // нет никакой локации
            mLocationCheckerCallback.onError();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Handled like any other failure; nothing here reconnects the client.
        if (mLocationCheckerCallback != null) {
            mLocationCheckerCallback.onError();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        setCurrentLocation(location);
    }

    private class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);

            if (mLocationCheckerCallback != null) {
                // 0 is the only success code and any other code reports onError. The address is
                // read under RESULT_DATA_KEY and is null if the bundle lacks it.
                if (resultCode == 0) {
                    Address addressObject = resultData.getParcelable("com.lannoren.appmakerstorenative.utils.RESULT_DATA_KEY");
                    mLocationCheckerCallback.onAddressReceived(addressObject);
                } else {
                    mLocationCheckerCallback.onError();
                }
            }

        }
    }

    public void disconnect() {
        // A no-op before connect or after a disconnect; updates are removed first, while the
        // client is still connected.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }
}
