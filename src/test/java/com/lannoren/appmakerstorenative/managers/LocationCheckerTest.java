/*
 * Tests LocationChecker under Robolectric by feeding GPS fixes through the shadow LocationManager
 * and recording every callback, in arrival order, in one events list as a Location, an Address or
 * the string "error". Each test grants or withholds a location permission, may set a last known
 * fix, then connects through the connect helper. Where a reverse geocode lookup is expected, the
 * test runs the started ReverseGeocodeService itself so its reply reaches the checker. The
 * expected sequence is the last fix, then its address, then live fixes until disconnect. A missing
 * fix or address ends in an error, and a missing permission ends in a permission request with no
 * callbacks.
 */
package com.lannoren.appmakerstorenative.managers;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.utils.ReverseGeocodeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationCheckerTest {

    /**
     * Robolectric's ShadowGeocoder keeps its answer per Geocoder, and the service makes its own, so
     * the answer is given here for every Geocoder.
     */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        static final Address ADDRESS = new Address(Locale.US);

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults, so any fix resolves to the one shared
            // ADDRESS.
            return Collections.singletonList(ADDRESS);
        }
    }

    private Application app;
    private Activity activity;
    private ShadowLocationManager locations;
    /**
     * The tests assert on both the order and the number of entries.
     */
    private final List<Object> events = new ArrayList<>();
    private final LocationChecker.LocationCheckerCallback callback = new LocationChecker.LocationCheckerCallback() {
        @Override
        public void onLocationChanged(Location location) {
            events.add(location);
        }

        @Override
        public void onAddressReceived(Address address) {
            events.add(address);
        }

        @Override
        public void onError() {
            // An error is stored as the plain string "error" so it can be compared with equals
            // next to the Location and Address entries.
            events.add("error");
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shadow of the application's LocationManager, used to set the last known fix and to
        // simulate later ones.
        locations = shadowOf((LocationManager) app.getSystemService(Activity.LOCATION_SERVICE));
    }

    /**
     * Builds a GPS-provider fix at the given coordinates, stamped with the current time.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private LocationChecker connect(boolean needUpdates, boolean needAddress) {
        LocationChecker checker = new LocationChecker(activity);
        checker.setCallback(callback);
        checker.connect(needUpdates, needAddress);
        TestHost.idle();
        return checker;
    }

    /** Runs the service the checker started, as the system would, and delivers its reply. */
    private void runStartedService() {
        // Robolectric records startService calls but does not run them, so the intent is taken
        // from the recorded list.
        Intent started = shadowOf(app).getNextStartedService();
        // Creates the IntentService from that intent and handles it directly on the test thread.
        Robolectric.buildIntentService(ReverseGeocodeService.class, started).create().handleIntent();
        TestHost.idle();
    }

    @Test
    @Config(shadows = AddressGeocoder.class)
    public void deliversLastFixItsAddressAndUpdatesUntilDisconnected() {
        // Only the coarse permission is granted, and the test still expects the full sequence of
        // callbacks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location last = fix(59.91, 10.75);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, last);

        // Asks for both updates and an address, so the last fix should come first and a geocode
        // lookup should be started.
        LocationChecker checker = connect(true, true);
        runStartedService();
        Location next = fix(59.92, 10.76);
        locations.simulateLocation(next);
        TestHost.idle();
        // Disconnect is called twice to check that a second call does no harm, and the fix
        // simulated afterwards must not arrive.
        checker.disconnect();
        checker.disconnect();
        locations.simulateLocation(fix(60.0, 11.0));
        TestHost.idle();

        // Three events: the last fix, its address, then the one live fix at 59.92; the fix at 60.0
        // after disconnect is absent.
        assertEquals(3, events.size());
        assertEquals(last.getLatitude(), ((Location) events.get(0)).getLatitude(), 0);
        assertEquals(AddressGeocoder.ADDRESS, events.get(1));
        assertEquals(next.getLatitude(), ((Location) events.get(2)).getLatitude(), 0);
        // The current location is still the last fix delivered before disconnect.
        assertEquals(next.getLatitude(), checker.getCurrentLocation().getLatitude(), 0);
    }

    @Test
    public void errorsWithoutFixOrAddress() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // no fix: the error comes at once and no lookup is started
        connect(false, true);
        assertEquals(Collections.<Object>singletonList("error"), events);
        // Null means the checker never started the lookup service.
        assertNull(shadowOf(app).getNextStartedService());

        // a fix the geocoder finds no address for (Robolectric's default geocoder finds none)
        events.clear();
        Location last = fix(59.91, 10.75);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        // This second checker first reports the last fix and then the error from the empty lookup,
        // so two events are expected.
        connect(false, true);
        runStartedService();
        assertEquals(2, events.size());
        assertEquals("error", events.get(1));
    }

    @Test
    public void withoutPermissionRequestsItAndStops() {
        // A fix is available, so the absence of events below comes only from the missing
        // permission.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(59.91, 10.75));

        connect(true, true);

        // Fine and coarse permissions are requested together in one call, fine first.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(events.isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
