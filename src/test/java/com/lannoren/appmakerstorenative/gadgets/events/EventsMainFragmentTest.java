/*
 * Checks how the events gadget's list binds its rows: the titles, the start date and time in
 * day-first form, and the new marker, which is visible only for events whose stored status is
 * still new. The text helper it defines is also used by the detail tests.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.EventStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventsMainFragmentTest {

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(TestHost.start().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        TestHost.loadContent();
    }

    @Test
    public void listsTheEventsWithTheirDatesInTheAppsFormatAndTheNewBubble() throws Exception {
        // The wine tasting (3002) has been seen before; the jazz evening is still new.
        Realm realm = Realm.getDefaultInstance();
        // The flag is changed before the gadget is opened, so the list binds with it already in
        // place.
        realm.executeTransaction(r -> r.where(EventStatus.class).equalTo("id", 3002L).findFirst().setNew(false));
        realm.close();

        GadgetActivity activity = TestHost.openGadget("events", 103).get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestHost.waitFor(() -> list.getChildCount() == 2);

        // The app is European (day first) in Europe/Oslo; the events start in 7 and 14 days.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        // The expected dates come from today's date in the same zone, so each one is that date
        // plus the event's offset, formatted with a two-digit day and month, the four-digit year
        // and then the time.
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Oslo"));
        View jazz = list.getChildAt(0);
        View wine = list.getChildAt(1);
        assertEquals("Jazz evening", text(jazz, android.R.id.text1));
        assertEquals(today.plusDays(7).format(day) + " 19:30", text(jazz, android.R.id.text2));
        assertEquals(View.VISIBLE, jazz.findViewById(R.id.buble).getVisibility());
        assertEquals("Wine tasting", text(wine, android.R.id.text1));
        assertEquals(today.plusDays(14).format(day) + " 18:00", text(wine, android.R.id.text2));
        assertEquals(View.GONE, wine.findViewById(R.id.buble).getVisibility());
    }

    /**
     * Throws if no view has the id (NullPointerException) or if the view is not a TextView
     * (ClassCastException).
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
