/*
 * Runs on the IntentService worker thread, one intent at a time. It reads a ResultReceiver and a
 * Location from the intent's extras, asks the platform Geocoder for at most one address in the
 * default locale, and replies through the receiver. The lookup can block, which the worker thread
 * allows.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of the given location and sends it to the given receiver: code 0 with the
 * address under RESULT_DATA_KEY, or code 1 when no address is found.
 */
public class ReverseGeocodeService extends IntentService {

    private static final String RECEIVER = "com.lannoren.appmakerstorenative.utils.RECEIVER";
    private static final String LOCATION_DATA_EXTRA = "com.lannoren.appmakerstorenative.utils.LOCATION_DATA_EXTRA";
    private static final String RESULT_DATA_KEY = "com.lannoren.appmakerstorenative.utils.RESULT_DATA_KEY";

    public ReverseGeocodeService() {
        super("ReverseGeocodeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The intent must carry both extras; without them the location call or the reply below
        // fails.
        ResultReceiver receiver = intent.getParcelableExtra(RECEIVER);
        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);

        // Stays null when the lookup throws, so an I/O failure takes the same code-1 reply as
        // finding no address.
        List<Address> addresses = null;
        try {
            // With a maximum of 1 result, addresses.get(0) below is the only candidate.
            addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            TagLog.e(this, "getFromLocation: " + e);
        }

        if (addresses == null || addresses.isEmpty()) {
            receiver.send(1, null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable(RESULT_DATA_KEY, addresses.get(0));
            receiver.send(0, bundle);
        }
    }
}
