/*
 * Drives the home screen through MainActivity with Robolectric, against data served by TestHost,
 * and checks the gadget list and the views around it. startHome builds the activity, or takes a
 * controller so a recreated activity can be used, then waits for the list to fill. titles reads
 * row titles by binding view holders directly. The tests cover each theme, scrolling on a small
 * screen, header and footer content, rotation, the banner, the menu items, a protected app and
 * logout. logIn and storedToken write and read the token row through the content provider.
 */
package com.lannoren.appmakerstorenative.fragments;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.network.request.EndUserExistsRequest;
import com.lannoren.appmakerstorenative.data.network.request.EndUserLoginRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiGeofencesRetainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import retrofit.RetrofitError;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GadgetListFragmentTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    /**
     * setup takes the activity through create, start and resume before the wait for the list
     * begins.
     */
    private MainActivity startHome() throws Exception {
        return startHome(Robolectric.buildActivity(MainActivity.class).setup());
    }

    private MainActivity startHome(ActivityController<MainActivity> controller) throws Exception {
        MainActivity home = controller.get();
        // The list also holds header and footer rows, so more than two rows is taken to mean
        // gadgets have arrived.
        TestHost.waitFor(() -> list(home) != null && list(home).getAdapter() != null
                && list(home).getAdapter().getItemCount() > 2);
        return home;
    }

    private static RecyclerView list(MainActivity home) {
        return (RecyclerView) home.findViewById(R.id.rvGadgets);
    }

    /**
     * The fragment shown in R.id.container, used to tell the login screen from the gadget list.
     */
    private static Fragment homeScreen(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The gadget titles the list's rows show, in order. */
    private static List<String> titles(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        // Header and footer sit at the ends, so the middle position is taken as a gadget row and
        // its view type picks the rows to read; with 10 rows that is position 5.
        int rowType = adapter.getItemViewType(adapter.getItemCount() / 2);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != rowType) {
                continue; // the header and footer
            }
            // Creating and binding a holder for each row reads every title, whether or not the
            // RecyclerView has laid that row out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, rowType);
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(android.R.id.text1)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsTheFinishedTopLevelGadgetsInPositionOrderInEachTheme() throws Exception {
        List<String> expected = Arrays.asList("Photos", "Events", "News", "Places", "Book a table",
                "Stamp card", "Videos", "Take-away");
        // Each pair holds the theme to serve, null meaning none, and the suffix of the adapter
        // class expected for it.
        String[][] themes = {{null, "HongKong"}, {"theme1", "Sydney"}, {"theme2", "MonteCarlo"},
                {"theme3", "NewYork"}, {"other", "London"}};
        for (String[] theme : themes) {
            // Restarts TestHost for each theme before the theme is served, just as setUp does once
            // for the other tests.
            TestHost.start();
            TestHost.serveTheme(theme[0]);
            RecyclerView list = list(startHome());
            assertEquals("GadgetListAdapter" + theme[1], list.getAdapter().getClass().getSimpleName());
            assertEquals(expected, titles(list));
        }
    }

    /**
     * At 320 by 470 dp, the logo, photo and banner take enough height to push the gadget strip
     * partly off screen.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void newYorkScrollsTheHeaderAwayToShowTheWholeGadgetStrip() throws Exception {
        TestHost.serveTheme("theme3");
        MainActivity home = startHome();
        RecyclerView strip = list(home);
        View photo = home.findViewById(R.id.photo);
        View banner = home.findViewById(R.id.free_banner);
        // Waits until the photo and banner have a height; only then do they push the strip down.
        TestHost.waitFor(() -> photo.getHeight() > 0 && banner.getHeight() > 0);
        Rect shown = new Rect();
        strip.getGlobalVisibleRect(shown);
        assertTrue(shown.height() < strip.getHeight()); // the logo, photo and banner push it down

        ((ScrollView) home.findViewById(R.id.horizont_layout).getParent()).scrollBy(0, strip.getBottom());
        strip.getGlobalVisibleRect(shown);
        // After the enclosing ScrollView scrolls by the strip's bottom edge, the strip's whole
        // height is visible.
        assertEquals(strip.getHeight(), shown.height());
    }

    @Test
    public void theHomeScreenShowsTheLogoBannerBookingHoursPoweredByLinkAndLike() throws Exception {
        MainActivity home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.logo).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.free_banner).getVisibility());
        assertEquals("Bookings from 10:00 to 22:00",
                ((TextView) home.findViewById(R.id.tvBookingPopupHours)).getText().toString());

        // Scrolls to the last row so the footer holding the powered-by link is bound and can be
        // found.
        list(home).scrollToPosition(list(home).getAdapter().getItemCount() - 1);
        TestHost.waitFor(() -> home.findViewById(R.id.llContainerPoweredByAms) != null);
        View poweredBy = home.findViewById(R.id.llContainerPoweredByAms);
        assertEquals(View.VISIBLE, poweredBy.getVisibility());
        poweredBy.performClick();
        // Tapping the link must start an activity that opens the app's site.
        assertEquals("http://app.site.example", shadowOf(home).getNextStartedActivity().getDataString());
        // The app's credentials, fetched at start, give the Like its Facebook app id.
        assertEquals(View.VISIBLE, home.findViewById(R.id.likeView).getVisibility());
        assertTrue(TestHost.shows(home.findViewById(R.id.likeView), "Like"));
    }

    @Test
    public void aRotatedHomeScreenListsTheGadgetsWithOneGeofenceFragment() throws Exception {
        // Keeps one controller so that recreate rebuilds the same activity, as a rotation would;
        // the list is awaited before and after.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        startHome(controller);
        MainActivity rotated = startHome(controller.recreate());

        // Counts every PoiGeofencesRetainFragment after recreation; exactly one must exist, not
        // one per creation.
        int geofenceFragments = 0;
        for (Fragment fragment : rotated.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PoiGeofencesRetainFragment) {
                geofenceFragments++;
            }
        }
        assertEquals(1, geofenceFragments);
    }

    @Test
    public void aBannerTapWithNoAppToOpenItLeavesTheHomeScreen() throws Exception {
        MainActivity home = startHome();
        // With checkActivities on, starting an activity that nothing can handle throws, so the
        // banner tap meets the case with no browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no browser here

        home.findViewById(R.id.free_banner).performClick();
        // The gadget list is still the fragment shown, so the failed start neither crashes nor
        // replaces the screen.
        assertTrue(homeScreen(home) instanceof GadgetListFragment);
    }

    @Test
    public void theProfileItemOpensTheLoginWithoutATokenAndTheProfileWithOne() throws Exception {
        MainActivity home = startHome();
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.menu_item_profile).isVisible());
        shadowOf(home).clickMenuItem(R.id.menu_item_profile);
        // With no token, the item opens ShowUserActivity with show_profile false; the default of
        // true makes a missing extra fail the check.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowUserActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("show_profile", true));

        // Once a token is set, the same item must pass show_profile true; here the default is
        // false, so the extra has to be present.
        DataStore.LoginUser.setToken("token");
        shadowOf(home).clickMenuItem(R.id.menu_item_profile);
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("show_profile", false));
    }

    @Test
    public void aProtectedAppStartsAtTheLoginAndShowsTheGadgetsAfterIt() throws Exception {
        // With a protected app served, the fragment in the container must become the LoginFragment
        // before any gadget is shown.
        TestHost.serveProtectedApp();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.waitFor(() -> homeScreen(home) instanceof LoginFragment);

        ((TextView) home.findViewById(R.id.editTextLogin)).setText("demo");
        ((TextView) home.findViewById(R.id.editTextPassword)).setText("secret1");
        // After the filled-in login is submitted, the test waits for the gadget list to replace
        // the login.
        home.findViewById(R.id.buttonLogin).performClick();
        TestHost.waitFor(() -> homeScreen(home) instanceof GadgetListFragment && list(home) != null);
    }

    @Test
    public void sharingOffersTheSharingTextWithTheStoreLink() throws Exception {
        MainActivity home = startHome();
        shadowOf(home).clickMenuItem(R.id.menu_item_share);

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT. Its text is the sharing text
        // followed by the store link, built from the package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try the Fjord Cafe app! https://play.google.com/store/apps/details?id="
                + RuntimeEnvironment.getApplication().getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutClearsTheTokensAndTheStampRows() throws Exception {
        // Logs in through the server for a real token, then records it in both the provider and
        // DataStore.
        logIn(TestHost.run(new EndUserLoginRequest(RuntimeEnvironment.getApplication(),
                new LoginModel("demo", "secret1"))).getToken());
        MainActivity home = startHome();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // One issuance row is stored so the logout can be seen deleting stamp rows.
        realm.insertOrUpdate(new RealmIssuance());
        realm.commitTransaction();
        String sessionToken = DataStore.LoginUser.getSessionToken(home);

        assertNotNull(DataStore.LoginUser.getToken());
        assertEquals(1, realm.where(RealmIssuance.class).count());
        // Delivers a result with codes 11 and 11 to the home fragment. The checks after it show
        // this logs the user out and deletes the issuance rows.
        homeScreen(home).onActivityResult(11, 11, null);

        assertNull(DataStore.LoginUser.getToken());
        assertNull(storedToken());
        assertEquals(0, realm.where(RealmIssuance.class).count());
        // The session token differs after logout, so a new one takes its place.
        assertNotEquals(sessionToken, DataStore.LoginUser.getSessionToken(home));
        realm.close();
    }

    @Test
    public void aUserTheServerNoLongerKnowsIsLoggedOut() throws Exception {
        // The server does not know this token; after the home screen starts, the token must be
        // dropped both in memory and in the provider.
        logIn("token-of-nobody-known");
        startHome();

        TestHost.waitFor(() -> DataStore.LoginUser.getToken() == null);
        assertNull(storedToken());
    }

    @Test
    public void theUserCheckCountsANetworkFailureAsAUserWhoExists() throws Exception {
        EndUserExistsRequest request = new EndUserExistsRequest(RuntimeEnvironment.getApplication());
        // A dynamic proxy throws a Retrofit network error from every API method, so the request
        // only ever meets failure.
        request.setService((LannorenApi) Proxy.newProxyInstance(LannorenApi.class.getClassLoader(),
                new Class<?>[]{LannorenApi.class}, (proxy, method, args) -> {
                    throw RetrofitError.networkError("http://127.0.0.1:8089", new IOException("timed out"));
                }));
        // The request still returns true, so a network error is not read as the user being gone.
        assertTrue(request.loadDataFromNetwork());
    }

    /**
     * Writes the token both as a row in the login-user table and into DataStore, since the logout
     * tests check that both are cleared.
     */
    private static void logIn(String token) {
        ContentValues values = new ContentValues();
        values.put(DataStore.LoginUser.TOKEN, token);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(AppProvider.contentUri(DataStore.LoginUser.TABLE_NAME), values);
        DataStore.LoginUser.setToken(token);
    }

    /**
     * Reads the token column of the first row. The result of moveToFirst is not checked, so the
     * helper expects a row to exist.
     */
    private static String storedToken() {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(AppProvider.contentUri(DataStore.LoginUser.TABLE_NAME), null, null, null, null);
        cursor.moveToFirst();
        String token = cursor.getString(cursor.getColumnIndex(DataStore.LoginUser.TOKEN));
        cursor.close();
        return token;
    }
}
