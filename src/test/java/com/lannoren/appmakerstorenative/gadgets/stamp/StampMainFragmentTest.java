/*
 * Tests the stamp card screen of gadget 106 against the server. Each test first records a stamp
 * through CreateAndClearStampByTokenRequest, then opens the gadget through TestHost and waits for
 * the card the server returns. The helpers read the first history row: its dates, its count and
 * the images of its five slots. A slot with a place opens StampHistoryMapDialogFragment with a
 * marker at that place. The ANDROID_ID set in setUp equals the DEVICE the token requests send,
 * which ties the stamps to this device.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.network.request.CreateAndClearStampByTokenRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stamp gadget (106; stamp 6001: 5 a card, code "FJORD-6001") for a device without a login. */
@RunWith(RobolectricTestRunner.class)
public class StampMainFragmentTest {

    private static final long GADGET = 106;
    private static final long STAMP = 6001;
    private static final String CODE = "FJORD-6001";
    private static final String DEVICE = "device-1";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestHost.start();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        TestHost.loadContent();
    }

    /** Opens the gadget and waits for the card loaded from the server, which has one row here. */
    private static GadgetActivity openCard() throws Exception {
        GadgetActivity activity = TestHost.openGadget("stamp", GADGET).get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        View progress = activity.findViewById(R.id.progressBar);
        // Both conditions are needed: the progress bar hides when loading ends, and one child
        // means the card's single row has been laid out.
        TestHost.waitFor(() -> progress.getVisibility() == View.GONE && list.getChildCount() == 1);
        return activity;
    }

    private static View firstRow(GadgetActivity activity) {
        return ((ListView) activity.findViewById(R.id.list)).getChildAt(0);
    }

    private static int slotImage(ViewGroup slots, int i) {
        // getCreatedFromResId gives the drawable resource a slot was set from, so slots are
        // compared by R.drawable id instead of by pixels.
        return shadowOf(((ImageView) slots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loadsTheCardOfThisDeviceFromTheServer() throws Exception {
        // The stamp is stored on the server before the local Realm is wiped, so the card can only
        // come back from the server.
        TestHost.run(new CreateAndClearStampByTokenRequest(app, DEVICE, GADGET, STAMP, CODE, false));
        // A fresh install on the same device: the content alone carries none of its stamps.
        Realm.deleteRealm(new RealmConfiguration.Builder().name("default.realm").build());
        TestHost.loadContent();

        View row = firstRow(openCard());
        // 1/5 is one collected stamp out of the five a card holds, matching the five slot views
        // counted below.
        assertEquals("1/5", ((TextView) row.findViewById(R.id.textViewAmount)).getText().toString());
        ViewGroup slots = (ViewGroup) row.findViewById(R.id.linear_layout_rating);
        assertEquals(5, slots.getChildCount());
        // collected by code: a full slot without a place
        assertEquals(R.drawable.stamp_history_item_full, slotImage(slots, 0));
        // A slot without a place has no map to show, so it has no click listener.
        assertFalse(slots.getChildAt(0).hasOnClickListeners());
        assertEquals(R.drawable.stamp_history_item_free, slotImage(slots, 1));
    }

    @Test
    public void historyRowShowsTheDatesCountAndSlotsAndASlotOpensItsPlace() throws Exception {
        // This overload takes a latitude and longitude as strings instead of a device and a code,
        // and with the next call the card ends up with one stamp that has a place.
        TestHost.run(new CreateAndClearStampByTokenRequest(app, GADGET, STAMP, "59.9097", "10.7431", false));
        TestHost.run(new CreateAndClearStampByTokenRequest(app, DEVICE, GADGET, STAMP, CODE, true));

        GadgetActivity activity = openCard();

        View row = firstRow(activity);
        // The row shows the dates of its first and last stamp in dd.MM.yyyy, and both are today
        // for a stamp made now.
        String today = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today + " - " + today, ((TextView) row.findViewById(R.id.textViewDate)).getText().toString());
        assertEquals("1/5", ((TextView) row.findViewById(R.id.textViewAmount)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.textViewTitle).getVisibility());
        ViewGroup slots = (ViewGroup) row.findViewById(R.id.linear_layout_rating);
        assertEquals(R.drawable.stamp_history_item_full_with_coordinates, slotImage(slots, 0));
        assertEquals(R.drawable.stamp_history_item_free, slotImage(slots, 4));

        slots.getChildAt(0).performClick();
        // The dialog goes through the platform FragmentManager, not the support one, so its
        // pending transactions are run here before the lookup by the tag "stamp".
        activity.getFragmentManager().executePendingTransactions();
        StampHistoryMapDialogFragment dialog =
                (StampHistoryMapDialogFragment) activity.getFragmentManager().findFragmentByTag("stamp");
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) dialog.getView()).getMapAsync(googleMap -> map[0] = googleMap);
        assertEquals(1, map[0].getMarkers().size());
        // The marker sits at the coordinates sent with the stamp, 59.9097, 10.7431.
        assertEquals(new LatLng(59.9097, 10.7431), map[0].getMarkers().get(0).getPosition());
        assertTrue(dialog.getDialog().isShowing());
    }
}
