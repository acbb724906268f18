package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;

import io.realm.Realm;

/**
 * Starts the stamp location checks (StampGeoService) from the home screen when stamps are stored
 * and the user may collect them. It first asks for the location permission and, when location is
 * off, opens the location settings; the answers come back through the resolver, which the host
 * activity feeds with its results.
 */
public class StampGeo {

    private static final int REQUEST_CODE_LOCATION_SETTINGS = 0x5701;
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 0x5702;

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface LocationSettingsApiResolver {
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    private Activity mActivity;

    private final LocationSettingsApiResolver mResolver = new LocationSettingsApiResolver() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The settings screen reports no result code, so the setting itself is checked.
            if (requestCode == REQUEST_CODE_LOCATION_SETTINGS && mActivity != null && isLocationEnabled()) {
                startStampChecks();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE_LOCATION_PERMISSION && mActivity != null && hasLocationPermission()) {
                checkLocationSettings();
            }
        }
    };

    public StampGeo(Activity activity) {
        mActivity = activity;
    }

    public void start() {
        if (!hasStampItems()) {
            return;
        }
        // As in StampGeoService: a protected app checks stamps for signed-in users only.
        RealmAppStatus appStatus = RealmAppStatus.getInstance();
        if (appStatus != null && appStatus.isProtection() && !DataStore.LoginUser.isAuthorized()) {
            return;
        }
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(mActivity, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION_PERMISSION);
            return;
        }
        checkLocationSettings();
    }

    public LocationSettingsApiResolver getLocationSettingsApiResolver() {
        return mResolver;
    }

    /**
     * Results that arrive later are ignored.
     */
    public void onDestroy() {
        mActivity = null;
    }

    private void checkLocationSettings() {
        if (isLocationEnabled()) {
            startStampChecks();
        } else {
            mActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    REQUEST_CODE_LOCATION_SETTINGS);
        }
    }

    private void startStampChecks() {
        StampGeoService.start(mActivity);
    }

    private boolean hasStampItems() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(RealmStampItem.class).count() > 0;
        } finally {
            realm.close();
        }
    }

    private boolean hasLocationPermission() {
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
