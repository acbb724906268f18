// Stand-in for the Play services maps OnMapReadyCallback (no pre-AndroidX maps library is served).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
