/*
 * Runs the stamp location service under Robolectric and checks what a GPS fix leads to. setUp
 * starts the checks through StampGeo from a plain activity, finds the StampGeoService intent among
 * the started services and runs the service from it, so that it registers for GPS updates. Each
 * test then feeds a fix through the shadow LocationManager, or switches the content. It checks the
 * posted notification, the issuance stored in Realm and whether any GPS listener is still
 * registered. The Realm opened in setUp serves the helpers and is closed in tearDown, after the
 * service is destroyed.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowNotificationManager;

import io.realm.Realm;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location checks as the home screen starts them (StampGeo), with fixes set through
 * Robolectric's LocationManager.
 */
@RunWith(RobolectricTestRunner.class)
public class StampGeoServiceTest {

    /** Stamp 6001 of gadget 106 is issued at 59.9096, 10.7430 within 100 m. */
    private static final long GADGET = 106;
    /**
     * Also used, cast to int, as the id of the notification the tests look up.
     */
    private static final long STAMP = 6001;

    /**
     * Set to null by a test that destroys the service itself, so tearDown does not destroy it a
     * second time.
     */
    private ServiceController<StampGeoService> service;
    private ShadowLocationManager locationManager;
    private ShadowNotificationManager notifications;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        Application app = TestHost.start();
        // Settings.Secure returns this value for ANDROID_ID from here on, before the content is
        // loaded and the service is started.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        TestHost.loadContent();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Fine location is granted up front, so the tests that expect no listener rely on the
        // service being destroyed or on nobody being signed in, not on a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Only GPS is enabled, and every listener check below looks at the GPS provider alone.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        realm = Realm.getDefaultInstance();

        // StampGeo may start other services as well, so the loop skips started intents until one
        // names StampGeoService; if none does, getNextStartedService returns null and the loop
        // ends in a NullPointerException.
        new StampGeo(home).start();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!StampGeoService.class.getName().equals(started.getComponent().getClassName()));
        // The service is built from the very intent StampGeo sent, so whatever it put there
        // reaches onStartCommand, with startId 1 as for a first start.
        service = Robolectric.buildService(StampGeoService.class, started).create().startCommand(0, 1);
        // the location client connects and asks for a fix
        TestHost.idle();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        realm.close();
    }

    /**
     * simulateLocation hands the fix to the listeners registered for its provider, which is GPS
     * here.
     */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        locationManager.simulateLocation(location);
    }

    /**
     * findFirst gives null when loadContent has made no stamp row for the gadget, and the tests
     * then fail on that null.
     */
    private RealmStampItem storedStamp() {
        return realm.where(RealmStampItem.class).equalTo("gadgetId", GADGET).findFirst();
    }

    @Test
    public void aFixInsideTheRadiusIssuesAStampAndPostsTheNotification() throws Exception {
        // 0.0001 degrees north and east of the issue point is about 11 m north and 6 m east at
        // this latitude (cos 59.9° ≈ 0.50), about 12 m in all, well inside 100 m.
        fix(59.9097, 10.7431);
        // The notification does not appear within the fix call, so the test polls for it.
        TestHost.waitFor(() -> notifications.getNotification((int) STAMP) != null);

        Notification notification = notifications.getNotification((int) STAMP);
        assertEquals("Stamp card", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have a new stamp! Collected: 1", notification.extras.getString(Notification.EXTRA_TEXT));
        // tapping it opens the card, above the home screen
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // The saved intents form a back stack: the first is MainActivity, and the last is the one
        // the card is built from below.
        assertEquals(MainActivity.class.getName(), opens[0].getComponent().getClassName());
        GadgetActivity card = Robolectric.buildActivity(GadgetActivity.class, opens[opens.length - 1]).setup().get();
        BaseRealmGadgetFragment shown = (BaseRealmGadgetFragment) card.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        assertTrue(shown instanceof StampMainFragment);
        assertEquals(GADGET, shown.getGadgetId());

        // The issuance keeps the fix's own coordinates, not the issue point 59.9096, 10.7430, and
        // a delta of 0 asks for exact equality.
        RealmIssuance issuance = storedStamp().getIssuances().get(0);
        assertEquals(59.9097, issuance.getLatitude(), 0);
        assertEquals(10.7431, issuance.getLongitude(), 0);
    }

    @Test
    public void noFixIsAskedForOnceTheServiceIsDestroyed() throws Exception {
        fix(59.9097, 10.7431);
        TestHost.waitFor(() -> notifications.getNotification((int) STAMP) != null);
        // the next stamp is counted down to; the service is stopped before it runs out
        service.destroy();
        service = null;
        // Two days of main-looper time lets any countdown posted for the next stamp run out, so a
        // listener it registered after destroy would show in the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        assertTrue(locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void aProtectedAppWithNobodySignedInAsksForNoFix() throws Exception {
        // With the content switched to one that needs sign-in and nobody signed in, the restarted
        // service has to decide from the stored content alone, since it is built without
        // StampGeo's intent.
        TestHost.serveProtectedApp();
        TestHost.loadContent();
        service.destroy();
        // the system restarts the sticky service
        service = Robolectric.buildService(StampGeoService.class).create().startCommand(0, 1);
        TestHost.idle();
        // isStoppedBySelf shows the service called stopSelf on its own, not that it was destroyed
        // from outside.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void aFixOutsideTheRadiusIssuesNone() throws Exception {
        // 0.0104 degrees north and 0.0170 east of the issue point is about 1.16 km and 0.95 km,
        // far outside 100 m.
        fix(59.9200, 10.7600);
        // There is nothing to wait for here, so the looper is idled for one second of wall time to
        // give a stamp the time to appear if one were issued.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            TestHost.idle();
            Thread.sleep(10);
        }

        assertNull(notifications.getNotification((int) STAMP));
        // An empty issuance list, rather than a null row, shows the stamp itself was loaded but
        // nothing was issued.
        assertEquals(0, storedStamp().getIssuances().size());
    }
}
