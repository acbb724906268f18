/*
 * Robolectric tests that drive the events gadget through its real screens and check both what is
 * shown and what is stored. Each test starts the host, writes a device id into secure settings,
 * loads the bundled content and opens a Realm so stored state can be read back. openEvent opens
 * the gadget and taps one row of its event list, and join fills in and submits the attend dialog
 * reached from the options menu. Screen and data updates arrive asynchronously, so every check of
 * something that changes goes through TestHost.waitFor rather than asserting at once. The home
 * badge is read from a freshly built MainActivity, so it reflects the stored count at the moment
 * of the call.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.EventStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmEventsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static com.lannoren.appmakerstorenative.gadgets.events.EventsMainFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The events gadget (103) as a user drives it: "Jazz evening" 3001 auto-approves, "Wine tasting"
 * 3002 does not; every guest is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsDetailFragmentTest {

    /**
     * Realm id of the events gadget, also passed to TestHost.openGadget; JAZZ and WINE are its two
     * events, shown as rows 0 and 1 of the event list.
     */
    private static final long GADGET = 103;
    private static final long JAZZ = 3001;
    private static final long WINE = 3002;

    /**
     * Opened in setUp only after the content is loaded, and closed in tearDown.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        // The settings are written through the context that start returns, so start has to run
        // before them and before loadContent.
        Settings.Secure.putString(TestHost.start().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        TestHost.loadContent();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    @Test
    public void openingAnEventClearsItsNewFlagAndLowersTheHomeBadge() throws Exception {
        // Both events begin as new, so the badge counts 2; opening one of them should drop it to
        // 1.
        assertEquals("2", homeBadge());

        GadgetActivity activity = openEvent(0);

        // The stored counter is lowered asynchronously after the detail screen opens, so it is
        // polled before the flags and the badge are checked.
        TestHost.waitFor(() -> gadget().getEventsCount() == 1);
        assertFalse(status(JAZZ).isNew());
        assertTrue(status(WINE).isNew());
        assertEquals("1", homeBadge());
        // The header exists only once the status answer has rebuilt the list, so it is awaited
        // before its texts are read.
        TestHost.waitFor(() -> header(activity) != null);
        assertEquals("Jazz evening", text(header(activity), R.id.header));
        assertEquals("Bring a friend!\n", text(header(activity), R.id.tvStatusBody));
    }

    @Test
    public void joiningThenLeavingChangesTheParticipants() throws Exception {
        GadgetActivity activity = openEvent(0);
        ListView list = (ListView) activity.findViewById(R.id.list);
        TestHost.waitFor(() -> header(activity) != null);
        // The header count and the adapter's row count agree on the two guests already listed.
        assertEquals("2", text(header(activity), R.id.participants_count));
        assertEquals(2, statusAdapter(list).getCount());

        join(activity, "Nora");
        // The new guest is appended as row index 2 once the adapter is refreshed.
        TestHost.waitFor(() -> statusAdapter(list).getCount() == 3);
        assertEquals("3", text(header(activity), R.id.participants_count));
        EventsStatusAdapter rows = statusAdapter(list);
        View mine = rows.getView(2, null, list);
        assertEquals("Nora", text(mine, android.R.id.text1));
        assertEquals("Attending", text(mine, android.R.id.text2));
        assertEquals(1, list.getFooterViewsCount());
        // Only the guest's own row can be left.
        assertEquals(View.GONE, rows.getView(0, null, list).findViewById(R.id.button_leave).getVisibility());

        // Leaving keeps the guest's row at index 2 but marks it not attending and hides its leave
        // button, while the header count goes back from 3 to 2.
        mine.findViewById(R.id.button_leave).performClick();
        TestHost.waitFor(() -> "2".equals(text(header(activity), R.id.participants_count)));
        mine = statusAdapter(list).getView(2, null, list);
        assertEquals("Not attending", text(mine, android.R.id.text2));
        assertEquals(View.GONE, mine.findViewById(R.id.button_leave).getVisibility());
    }

    @Test
    public void joiningAnEventWithoutAutoApprovalWaitsAndASecondJoinIsRefused() throws Exception {
        // Row 1 is the event without auto-approval.
        GadgetActivity activity = openEvent(1);
        ListView list = (ListView) activity.findViewById(R.id.list);
        TestHost.waitFor(() -> header(activity) != null);

        join(activity, "Nora");
        // The pending request is listed as the only row, but the header count stays at 0 because
        // it is not yet approved.
        TestHost.waitFor(() -> statusAdapter(list).getCount() == 1);
        assertEquals("Waiting for approval", text(statusAdapter(list).getView(0, null, list), android.R.id.text2));
        assertEquals("0", text(header(activity), R.id.participants_count));

        // A second join is refused with a toast, and the list keeps its single row.
        join(activity, "Nora");
        TestHost.waitFor(() -> "You have already signed up for this event".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, statusAdapter(list).getCount());
    }

    @Test
    public void addToCalendarShowsOnceJoinedAndFiresTheCalendarInsertIntent() throws Exception {
        GadgetActivity activity = openEvent(0);
        TestHost.waitFor(() -> header(activity) != null);
        // The calendar item stays hidden until the user has joined.
        MenuItem calendar = shadowOf(activity).getOptionsMenu().findItem(R.id.events_add_to_calendar);
        assertFalse(calendar.isVisible());

        join(activity, "Nora");
        // Polls the menu item itself until the join makes it visible.
        TestHost.waitFor(calendar::isVisible);
        shadowOf(activity).clickMenuItem(R.id.events_add_to_calendar);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        RealmEventsItem jazz = realm.where(RealmEventsItem.class).equalTo("id", JAZZ).findFirst();
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.getData());
        // The stored start is in seconds, while the calendar extra is in milliseconds: for
        // example, 1700000000 becomes 1700000000000.
        assertEquals(jazz.getStartAt() * 1000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals("Jazz evening", intent.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Kaigata 1, Oslo", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // The description reaches the calendar as the stored HTML, tags included.
        assertEquals("<p>Live jazz on the terrace.</p>", intent.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // The default of -1 makes a missing availability extra fail the check instead of matching.
        assertEquals(CalendarContract.Events.AVAILABILITY_BUSY,
                intent.getIntExtra(CalendarContract.Events.AVAILABILITY, -1));
    }

    /** Opens the gadget the way the home screen does, then taps the event's row of the list. */
    private static GadgetActivity openEvent(int row) throws Exception {
        // The list is polled until both event rows are bound, so the tapped row exists; afterwards
        // the pending transactions run, so the detail fragment is attached before the caller uses
        // it.
        GadgetActivity activity = TestHost.openGadget("events", GADGET).get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestHost.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(row).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    private void join(GadgetActivity activity, String name) {
        // The menu click adds the dialog through a fragment transaction, which has to be executed
        // before findFragmentByTag can return it.
        shadowOf(activity).clickMenuItem(R.id.events_attend);
        activity.getSupportFragmentManager().executePendingTransactions();
        EventsAttendDialogFragment dialog = (EventsAttendDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(EventsAttendDialogFragment.TAG);
        ((TextView) dialog.getView().findViewById(R.id.edit_text_name)).setText(name);
        dialog.getView().findViewById(R.id.button_attend).performClick();
    }

    /** The new-events badge of the gadget's row on a newly opened home screen. */
    private static String homeBadge() throws Exception {
        // A new home activity is built on every call, so the badge is read from the current stored
        // state and not from an earlier screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.waitFor(() -> eventsRow(home) != null);
        return text(eventsRow(home), R.id.text_view_title_events_count);
    }

    /** The home list's row of the gadget once on screen; until then the list is scrolled on. */
    private static View eventsRow(MainActivity home) {
        RecyclerView gadgets = (RecyclerView) home.findViewById(R.id.rvGadgets);
        // The null check lets the loop end cleanly before the home list is inflated.
        for (int i = 0; gadgets != null && i < gadgets.getChildCount(); i++) {
            View row = gadgets.getChildAt(i);
            TextView title = (TextView) row.findViewById(android.R.id.text1);
            if (title != null && "Events".equals(title.getText().toString())) {
                return row;
            }
        }
        if (gadgets != null) {
            // When the row is not yet on screen, the list scrolls 50 pixels and null is returned,
            // so the caller's waitFor tries again further down.
            gadgets.scrollBy(0, 50);
        }
        return null;
    }

    private RealmGadget gadget() {
        return realm.where(RealmGadget.class).equalTo("id", GADGET).findFirst();
    }

    private EventStatus status(long eventId) {
        return realm.where(EventStatus.class).equalTo("id", eventId).findFirst();
    }

    /** The list's header as last rebuilt (after a status answer), or null before the first. */
    private static View header(GadgetActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.list);
        // While headers are present, position 0 of the HeaderViewListAdapter is the header view
        // itself.
        return list.getHeaderViewsCount() == 0 ? null : list.getAdapter().getView(0, null, list);
    }

    private static EventsStatusAdapter statusAdapter(ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        // ListView wraps its adapter once headers or footers are added, so it is unwrapped to
        // reach EventsStatusAdapter, whose count excludes the header and the footer.
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (EventsStatusAdapter) adapter;
    }
}
