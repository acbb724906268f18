/*
 * Robolectric tests for the map screen opened from an information entry's menu: item markers, a
 * user marker and straight route line once a GPS fix arrives, camera framing, the marker popup
 * with its phone, details and close actions, the path where location permission is granted later,
 * and an item deleted while the map is open. openMap starts the entry, takes the intent its map
 * action started and builds RouteActivity from it. map() captures the GoogleMap through
 * getMapAsync, framed() tests a point against the last camera update's bounds, and fix() feeds a
 * location to the shadow LocationManager. setUp grants fine location before any map opens.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.realm.Realm;

import static com.lannoren.appmakerstorenative.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    /**
     * Marker positions the assertions expect for the two cafes.
     */
    private static final LatLng HARBOUR = new LatLng(59.9096, 10.743);
    private static final LatLng PARK = new LatLng(59.9275, 10.731);

    @Before
    public void setUp() throws Exception {
        // Fine location is granted on the object TestHost.start returns, so a map opened later may
        // listen for fixes at once.
        shadowOf(TestHost.start()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestHost.loadContent();
    }

    @Test
    public void routesToTheOnlyItemOnceAFixArrives() {
        // 5011 is the Harbour cafe item, as the details intent test below confirms.
        RouteActivity activity = openMap(5011);
        GoogleMap map = map(activity);
        // Before any fix the map shows only the item's marker and draws no route.
        assertEquals(1, map.getMarkers().size());
        assertTrue(map.getPolylines().isEmpty());

        fix(59.911, 10.75);

        // a marker for the user, and the line from the fix to the item
        assertEquals(2, map.getMarkers().size());
        assertEquals(1, map.getPolylines().size());
        // The route runs from the fix to the item, in that order.
        assertEquals(Arrays.asList(new LatLng(59.911, 10.75), HARBOUR), map.getPolylines().get(0).getPoints());
        // After routing, the camera bounds include the item.
        assertTrue(framed(map, HARBOUR));
    }

    @Test
    public void marksEveryItemOfTheCategoryAndFramesTheUserWithoutRouting() {
        RouteActivity activity = openMap(5001);
        GoogleMap map = map(activity);
        // The category's markers come in list order, Harbour first and Park second.
        assertEquals(HARBOUR, map.getMarkers().get(0).getPosition());
        assertEquals(PARK, map.getMarkers().get(1).getPosition());

        fix(59.95, 10.70);

        // Three markers: the two items plus one for the user.
        assertEquals(3, map.getMarkers().size());
        // A category with several items gets no route line.
        assertTrue(map.getPolylines().isEmpty());
        // Without a route, the camera frames the user's position instead.
        assertTrue(framed(map, new LatLng(59.95, 10.70)));
    }

    @Test
    public void thePopupShowsTheItemDialsItsPhoneAndOpensIt() {
        RouteActivity activity = openMap(5001);
        Marker harbour = map(activity).getMarkers().get(0);
        // The marker click listener is called directly, and idle() lets the popup fragment be
        // committed.
        map(activity).getOnMarkerClickListener().onMarkerClick(harbour);
        idle();

        View popup = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView();
        assertEquals("Fjord Cafe Harbour", ((TextView) popup.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Kaigata 1, Oslo", ((TextView) popup.findViewById(R.id.tvAddress)).getText().toString());
        // The popup shows the ratings count without the leading space that the list rows use.
        assertEquals("(1)", ((TextView) popup.findViewById(R.id.tvRatingsCount)).getText().toString());

        popup.findViewById(R.id.btnPhone).performClick();
        // Each click that starts an activity is read back with getNextStartedActivity before the
        // next one.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        // The phone button opens a tel: URI with ACTION_VIEW rather than dialling directly.
        assertEquals("tel:+4722000001", dial.getDataString());

        popup.findViewById(R.id.rlDetailsContainer).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(GadgetActivity.class.getName(), details.getComponent().getClassName());
        // Details reopen GadgetActivity with the item's id passed as param_id inside the "args"
        // bundle extra.
        assertEquals(5011, details.getBundleExtra("args").getLong("param_id"));

        // a tap on the dimmed map around it closes the popup
        popup.findViewById(R.id.flRootContainer).performClick();
        idle();
        // idle() lets the removal commit, after which the popup container holds no fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer));
    }

    @Test
    public void aLocationPermissionGrantedInTheDialogRoutesOnceAFixArrives() {
        Application app = RuntimeEnvironment.getApplication();
        // Denied before the map opens, so the screen has to ask for the permission.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RouteActivity activity = openMap(5011);
        // The permissions the activity asked for are read back so that exactly those are granted.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;

        // the user allows it in the dialog
        shadowOf(app).grantPermissions(asked);
        // Grant results are delivered as the framework would after the dialog; the fix only
        // follows afterwards, so the route depends on updates starting from this callback.
        activity.onRequestPermissionsResult(0, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        fix(59.911, 10.75);

        GoogleMap map = map(activity);
        assertEquals(2, map.getMarkers().size());
        // Once granted, the route matches the one in the pre-granted case.
        assertEquals(Arrays.asList(new LatLng(59.911, 10.75), HARBOUR), map.getPolylines().get(0).getPoints());
    }

    @Test
    public void anItemGoneSinceTheMapOpenedGetsAnEmptyPopupThatRouteCloses() {
        RouteActivity activity = openMap(5001);
        Realm realm = Realm.getDefaultInstance();
        // The Harbour item is deleted in a separate Realm transaction after its marker has been
        // placed.
        realm.executeTransaction(r -> r.where(RealmInformationItem.class).equalTo("id", 5011L).findFirst().deleteFromRealm());
        realm.close();

        // The first marker is still there and still stands for the deleted item.
        map(activity).getOnMarkerClickListener().onMarkerClick(map(activity).getMarkers().get(0));
        idle();
        View popup = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView();
        // With the item gone, the popup opens with an empty title.
        assertEquals("", ((TextView) popup.findViewById(R.id.tvTitle)).getText().toString());

        popup.findViewById(R.id.btnRoute).performClick();
        idle();
        // The route button closes the popup rather than routing.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer));
    }

    /** The map of an information screen (an item or a category), opened from its menu. */
    private RouteActivity openMap(long entryId) {
        // The entry is opened in GadgetActivity first, because the map is started from its menu.
        GadgetActivity entry = InformationTestSupport.openEntry(entryId);
        shadowOf(entry).clickMenuItem(R.id.action_map);
        Intent intent = shadowOf(entry).getNextStartedActivity();
        // RouteActivity is built from the captured intent, and idle() lets the map and its markers
        // be set up.
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static GoogleMap map(RouteActivity activity) {
        // The one-element array lets the anonymous callback hand the map back.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(
                new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map[0] = googleMap;
                    }
                });
        // Returns whatever the callback stored before getMapAsync returned; the map is null if the
        // callback has not run yet.
        return map[0];
    }

    private static boolean framed(GoogleMap map, LatLng point) {
        LatLngBounds bounds = map.getCameraUpdate().getBounds();
        // The bounds are inclusive on all four sides, so a point on an edge counts as framed.
        return bounds.southwest.latitude <= point.latitude && point.latitude <= bounds.northeast.latitude
                && bounds.southwest.longitude <= point.longitude && point.longitude <= bounds.northeast.longitude;
    }

    private static void fix(double latitude, double longitude) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The fix is built as a GPS fix stamped with the current time, then simulated through the
        // shadow LocationManager, and idle() lets the listeners run.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        idle();
    }
}
