package com.lannoren.appmakerstorenative.gadgets.information;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.utils.mapnavigator.Navigator;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map screen that shows information items with coordinates as markers and draws a route from the
 * user's location to a chosen item.
 */
public class RouteActivity extends BaseAppActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    public static final String ARG_LATITUDE = "latitude";
    public static final String ARG_LONGITUDE = "longitude";
    public static int REQUEST_CODE = 33;

    private GoogleMap mMap; // Might be null if Google Play services APK is not available.
    private Navigator mNavigator;
    private LatLng mCurrentLatLng;
    private LatLng mDestinationLocation;
    private int mActionBarSize;

    private long mItemId;
    private long mGadgetId;
    private long mParentId;

    private Map<Marker, Long> mMarkerToItemMap = new HashMap<>();

    /**
     * Pass an itemId of 0 or less to show every item and category under parentId instead of one
     * item.
     */
    public static void start(Context context, long gadgetId, long parentId, long itemId) {
        Intent i = new Intent(context, RouteActivity.class);

        i.putExtra("gadget_id", gadgetId);
        i.putExtra("param_id", parentId);
        i.putExtra("current_item_id", itemId);

        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);

        checkArguments();
    }

    private void checkArguments() {
        Intent i = getIntent();
        mGadgetId = i.getLongExtra("gadget_id", 0);
        mParentId = i.getLongExtra("param_id", 0);
        mItemId = i.getLongExtra("current_item_id", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        setUpMapIfNeeded();
    }

    /**
     * Does nothing until the first location fix has set mCurrentLatLng.
     */
    public void route(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);

        showPathFromMyLocationTo(mCurrentLatLng, latLng);
    }

    /**
     * Requests the map asynchronously if it has not been obtained yet. Called from
     * {@link #onResume()} so that it runs again when the user returns to this activity.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        }
    }


    /**
     * This callback is triggered when the map is ready to be used.
     * Loads the items with coordinates for the current gadget and places them on the map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        Realm realm = Realm.getDefaultInstance();

        RealmQuery<RealmInformationItem> query = realm.where(RealmInformationItem.class)
                .equalTo("gadgetId", mGadgetId).isNotNull("latitude")
                .isNotNull("longitude");

        // A positive item id limits the map to that single item. Otherwise the map shows items in
        // the category and subcategories of the parent.
        if (mItemId > 0) {
            query = query.equalTo("id", mItemId);
        } else {
            // A parent equal to the gadget means the top level, which is stored with parent or
            // category 0.
            if (mParentId == mGadgetId) {
                mParentId = 0;
            }
            query = query.beginGroup()
                    .equalTo("type", "item")
                    .equalTo("categoryId", mParentId)
                    .or()
                    .equalTo("type", "category")
                    .equalTo("parentId", mParentId)
                    .endGroup();
        }

        RealmResults<RealmInformationItem> items = query.findAll();

        // The results are copied out of Realm before the instance is closed, so the marker data
        // stays usable afterwards.
        setUpMap(realm.copyFromRealm(items));

        realm.close();
    }


    /**
     * Adds a marker for each item and enables the my-location layer, requesting location
     * permissions if they are not granted.
     * <p/>
     * This should only be called once with the items, and again with none after permission is
     * granted, and only when we are sure that {@link #mMap} is not null.
     */
    private void setUpMap(List<RealmInformationItem> items) {
        if (!items.isEmpty()) {
            for (RealmInformationItem item: items) {
                LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
                Marker marker = addMarker(latLng);
                mMarkerToItemMap.put(marker, item.getId());
            }
            mMap.setOnMarkerClickListener(this);

            // The first item is the default destination used when the location arrives.
            mDestinationLocation = new LatLng(items.get(0).getLatitude(), items.get(0).getLongitude());
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // After the request, no location layer is enabled in this pass. Once permission is
            // granted, onRequestPermissionsResult calls setUpMap again for it.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        } else {
            mMap.setMyLocationEnabled(true);

            mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {

                    // Each fix adds a marker at the user's position. The listener removes itself
                    // at the end, so this happens for the first fix only.
                    mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    addMarker(mCurrentLatLng);

                    // With exactly one item the route is drawn straight away. Otherwise the camera
                    // is framed around the user and the first item.
                    if (mMarkerToItemMap.size() == 1) {
                        // show route
                        route(mDestinationLocation.latitude, mDestinationLocation.longitude);
                    } else {
                        MapUtils.zoomToFitAllMarkers(mMap, getActionBarSize(), mCurrentLatLng, mDestinationLocation);
                    }

                    mMap.setOnMyLocationChangeListener(null);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The markers are already on the map, so an empty list only sets up the location layer.
        // Without the map yet, onMapReady sets it all up once the map comes.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED && mMap != null) {
                setUpMap(Collections.<RealmInformationItem>emptyList());
                return;
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Long itemId = mMarkerToItemMap.get(marker);
        if (itemId != null) {
            // The popup is added to the back stack, so popBackStack or Back dismisses it with the
            // hide animation.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.expandable_show, R.anim.expandable_hide, R.anim.expandable_show, R.anim.expandable_hide).replace(R.id.flContainer, MapPopupFragment.newInstance(itemId)).addToBackStack(null).commit();
        }
        // Returning false keeps the default marker behaviour, such as camera centering and the
        // info window, alongside the popup.
        return false;
    }

    private Marker addMarker(LatLng latLng) {
        return mMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 1f));
    }


    /**
     * Both points are required. Earlier route lines are removed before a new route is requested,
     * so only one route shows at a time.
     */
    private void showPathFromMyLocationTo(LatLng myLatLng, LatLng newLatLng) {
        if (myLatLng != null && newLatLng != null) {
            clearOldRoutes();

            mNavigator = new Navigator(myLatLng, newLatLng);
            mNavigator.findDirectionsAndShow(mMap, false);

            MapUtils.zoomToFitAllMarkers(mMap, getActionBarSize(), myLatLng, newLatLng);
        }
    }

    private void clearOldRoutes() {
        if (mNavigator != null) {
            for (Polyline polyline : mNavigator.getPathLines()) {
                polyline.remove();
            }
        }
    }

    private int getActionBarSize() {
        // 0 means the value has not been read yet. The theme value is cached after the first call.
        if (mActionBarSize == 0) {
            TypedArray styledAttributes = getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.actionBarSize});
            mActionBarSize = (int) styledAttributes.getDimension(0, 0);
            styledAttributes.recycle();
        }
        return mActionBarSize;
    }

    private static class MapUtils {
        /**
         * Null locations are skipped. If none remain, build() throws IllegalStateException, which
         * is caught, and the camera is left where it is.
         */
        public static void zoomToFitAllMarkers(GoogleMap map, int padding, LatLng... locations) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : locations) {
                if (latLng != null) {
                    builder.include(latLng);
                }
            }
            try {
                LatLngBounds bounds = builder.build();
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                map.animateCamera(cu);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

}
