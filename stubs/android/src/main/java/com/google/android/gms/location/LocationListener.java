// Stand-in for the Play services fused LocationListener (the real client never connects under the host).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
