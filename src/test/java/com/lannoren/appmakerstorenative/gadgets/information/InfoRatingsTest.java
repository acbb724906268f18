/*
 * Robolectric tests for rating information items: a logged-in user rating an item, a logged-in
 * rating held for moderation, and an anonymous rating. logIn runs the login request through
 * TestHost.run and keeps its token, then fetches the profile with a started spice manager and
 * polls the content provider until the user's row is stored. openRatings opens an entry and taps
 * its rating row; sendRating opens the form from the header button and submits it, then waits
 * until the container holds InfoRatingsListFragment again. Checks read that fragment's ratings
 * list, whose row 0 is the header, and the item stored in Realm.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Application;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.EndUserLoginRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.fragments.login.LoginUpdateUserInfo;
import com.lannoren.appmakerstorenative.view.RatingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.lannoren.appmakerstorenative.TestHost.idle;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoRatingsTest {

    /**
     * Opened after loadContent so stored items can be checked; closed in tearDown.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        TestHost.loadContent();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /** Logs in as the data file's user (id 1) and stores the profile as the login screen does. */
    private static void logIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The token is stored before the profile update starts.
        DataStore.LoginUser.setToken(TestHost.run(new EndUserLoginRequest(app, new LoginModel("demo", "secret1"))).getToken());
        AppSpiceManager spiceManager = new AppSpiceManager(ApiSpiceService.class);
        // The manager is started with the application before the profile update uses it, and
        // shouldStop is called once the profile is stored.
        spiceManager.start(app);
        new LoginUpdateUserInfo(app, spiceManager).updateUserFromServer();
        // The cursor is closed on every poll; moveToFirst returns false on an empty table, so the
        // wait goes on until a row with _id 1 appears.
        TestHost.waitFor(() -> {
            Cursor cursor = app.getContentResolver().query(AppProvider.contentUri("login_user"),
                    new String[]{"_id"}, null, null, null);
            boolean stored = cursor.moveToFirst() && cursor.getLong(0) == 1;
            cursor.close();
            return stored;
        });
        spiceManager.shouldStop();
    }

    @Test
    public void ratesAnItemAndTheItemIsRememberedForTheUser() throws Exception {
        logIn();
        GadgetActivity activity = openRatings(5012);
        // The count is shown with a leading space inside parentheses; this item starts with no
        // ratings.
        assertEquals(" (0)", headerCount(activity));

        Button rateIt = (Button) header(activity).findViewById(R.id.btnRateIt);
        assertEquals(View.VISIBLE, rateIt.getVisibility());
        rateIt.performClick();
        idle();

        // After idle, the container holds the rating form in place of the ratings list.
        View form = current(activity).getView();
        EditText name = (EditText) form.findViewById(R.id.etName);
        // For a logged-in user, the name field is hidden but prefilled with the profile's name.
        assertEquals(View.GONE, name.getVisibility());
        assertEquals("Dina Demo", name.getText().toString());
        // the chooser's third row is rating 3
        form.findViewById(R.id.flRating).performClick();
        idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The item's position and id are both 2, and the view can be null.
        choices.performItemClick(null, 2, 2);
        ((EditText) form.findViewById(R.id.etComment)).setText("Nice park");
        form.findViewById(R.id.btnSend).performClick();
        TestHost.waitFor(() -> current(activity) instanceof InfoRatingsListFragment);

        List<View> rows = InformationTestSupport.rows(ratingsList(activity));
        // Row 0 is the header and row 1 is the new rating, whose RatingView has one child per
        // point of the chosen rating 3.
        assertEquals(2, rows.size());
        assertEquals("Dina Demo", ((TextView) rows.get(1).findViewById(R.id.tvName)).getText().toString());
        assertEquals(3, ((RatingView) rows.get(1).findViewById(R.id.ratingView)).getChildCount());
        assertEquals(" (1)", headerCount(activity));
        // Once the item is rated, the button is hidden, and isItemRated reports only the item that
        // was rated.
        assertEquals(View.GONE, header(activity).findViewById(R.id.btnRateIt).getVisibility());
        assertTrue(InformationMainFragment.isItemRated(activity.getContentResolver(), realm, 5012));
        assertFalse(InformationMainFragment.isItemRated(activity.getContentResolver(), realm, 5011));
    }

    @Test
    public void aRatingWaitingForModerationIsNotShownButTheButtonSaysSo() throws Exception {
        logIn();
        GadgetActivity activity = openRatings(5021);
        // A null name means the logged-in path, so sendRating expects the name field to be hidden.
        sendRating(activity, null);

        // The held rating is not stored on the item; the button stays but shows the moderation
        // text and has no click listener.
        assertEquals(0, item(5021).getRatings().size());
        Button rateIt = (Button) header(activity).findViewById(R.id.btnRateIt);
        assertEquals(View.VISIBLE, rateIt.getVisibility());
        assertEquals(activity.getString(R.string.your_feedback_is_waiting_for_moderation), rateIt.getText().toString());
        assertFalse(rateIt.hasOnClickListeners());
    }

    @Test
    public void anAnonymousRatingNamesItsAuthorAndLeavesTheButton() throws Exception {
        // No logIn here, so the form asks for a name.
        GadgetActivity activity = openRatings(5011);
        sendRating(activity, "Kari");

        // The count rises to 2, so this item already had one rating; the button keeps its normal
        // text and its listener.
        assertEquals(2, item(5011).getRatings().size());
        assertEquals(" (2)", headerCount(activity));
        Button rateIt = (Button) header(activity).findViewById(R.id.btnRateIt);
        assertEquals(activity.getString(R.string.info_rate_it), rateIt.getText().toString());
        assertTrue(rateIt.hasOnClickListeners());
    }

    /** The item screen, then its rating row, as a user opens an item's ratings. */
    private GadgetActivity openRatings(long itemId) {
        // Row 0 of the item screen's list holds the rating row that opens the ratings.
        GadgetActivity activity = InformationTestSupport.openEntry(itemId);
        RecyclerView list = (RecyclerView) current(activity).getView().findViewById(R.id.recyclerView);
        InformationTestSupport.rows(list).get(0).findViewById(R.id.llRating).performClick();
        idle();
        return activity;
    }

    private void sendRating(GadgetActivity activity, String name) throws Exception {
        header(activity).findViewById(R.id.btnRateIt).performClick();
        idle();
        View form = current(activity).getView();
        EditText etName = (EditText) form.findViewById(R.id.etName);
        // The name field is expected to be visible only when a name is passed.
        assertEquals(name == null ? View.GONE : View.VISIBLE, etName.getVisibility());
        if (name != null) {
            etName.setText(name);
        }
        form.findViewById(R.id.btnSend).performClick();
        // Submitting returns the container to the ratings list, asynchronously, so it is polled.
        TestHost.waitFor(() -> current(activity) instanceof InfoRatingsListFragment);
    }

    private RealmInformationItem item(long id) {
        return realm.where(RealmInformationItem.class).equalTo("id", id).findFirst();
    }

    private static Fragment current(GadgetActivity activity) {
        // Whatever fragment currently fills the gadget's container, which changes between the list
        // and the form.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RecyclerView ratingsList(GadgetActivity activity) {
        return (RecyclerView) current(activity).getView().findViewById(R.id.rvRatings);
    }

    private static View header(GadgetActivity activity) {
        // The ratings list's row 0 is its header.
        return InformationTestSupport.rows(ratingsList(activity)).get(0);
    }

    private static String headerCount(GadgetActivity activity) {
        // The count text is the second child of the header's rating row.
        LinearLayout llRating = (LinearLayout) header(activity).findViewById(R.id.llRating);
        return ((TextView) llRating.getChildAt(1)).getText().toString();
    }
}
