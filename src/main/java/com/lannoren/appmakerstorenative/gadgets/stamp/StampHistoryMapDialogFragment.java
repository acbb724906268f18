/*
 * Dialog that shows a map marker at a stamp's latitude and longitude. newInstance stores the
 * coordinates as two doubles in the arguments. onCreateView builds a MapView and requests the map,
 * and onMapReady places the marker and zooms in. The resume, pause and destroy callbacks forward
 * to the MapView, as a MapView requires of its host.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows on a map where a stamp of the history was collected. A framework dialog, because the
 * history adapter shows it with the activity's framework fragment manager; so the map is a MapView
 * that gets the dialog's lifecycle.
 */
public class StampHistoryMapDialogFragment extends DialogFragment implements OnMapReadyCallback {

    private static final String ARG_LATITUDE = "latitude";
    private static final String ARG_LONGITUDE = "longitude";
    private static final float ZOOM = 15;
    private static final int MAP_HEIGHT_DP = 300;

    private MapView mMapView;

    public static StampHistoryMapDialogFragment newInstance(LatLng latLng) {
        Bundle args = new Bundle();
        args.putDouble(ARG_LATITUDE, latLng.latitude);
        args.putDouble(ARG_LONGITUDE, latLng.longitude);
        StampHistoryMapDialogFragment fragment = new StampHistoryMapDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMapView = new MapView(getActivity());
        // Minimum height converted from dp to pixels, e.g. 300 dp at density 2.0 gives 600 px, so
        // the map keeps a usable size inside the dialog.
        mMapView.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAP_HEIGHT_DP,
                getResources().getDisplayMetrics()));
        // Comes before getMapAsync; passing the saved state lets the map restore it after
        // recreation.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);
        return mMapView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng point = new LatLng(getArguments().getDouble(ARG_LATITUDE), getArguments().getDouble(ARG_LONGITUDE));
        googleMap.addMarker(new MarkerOptions().position(point));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, ZOOM));
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // Forwarded before super, mirroring onResume, which forwards after it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The MapView belongs to this view, so it is destroyed here; a later onCreateView builds a
        // new one.
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
