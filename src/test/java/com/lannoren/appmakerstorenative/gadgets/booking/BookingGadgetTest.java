/*
 * Robolectric tests of the booking gadget, opened on a loaded app with the default time zone set
 * to Europe/Oslo and restored after each test. They read the month calendar's view tree directly.
 * Its first child holds the left arrow, the title and the right arrow; its second holds the week
 * rows, whose non-empty cells are day numbers, bold for today and tagged GREEN_CIRCLE for booked
 * days. Tapping a day either shows its time list of hourly slots from 10:00 or leaves the calendar
 * shown, and a free slot opens the form fragment. Bookings made by another client are posted and
 * read over HttpURLConnection at the widget URL built in setUp.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.disegnator.robotocalendar.RobotoCalendarView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import static com.lannoren.appmakerstorenative.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The booking gadget of the sample app (id 104, hours 10 to 22, bookable from tomorrow up to 30
 * days ahead, phone and text asked), whose one booking starts tomorrow at 12:00 with service 1.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingGadgetTest {

    /**
     * Used both to open the gadget and in the widget's API URL.
     */
    private static final long GADGET_ID = 104;
    /**
     * Child indexes of the arrows in the calendar's header row; the title sits between them at
     * index 1.
     */
    private static final int LEFT = 0, RIGHT = 2;

    /**
     * Restored in tearDown so the zone set here does not leak into other tests.
     */
    private TimeZone mDeviceZone;
    private GadgetActivity mActivity;
    /**
     * One calendar day after now in Oslo. On a month's last day it falls in the next month, which
     * is why callers step right first.
     */
    private Calendar mTomorrow;
    private String mWidgetUrl;

    @Before
    public void setUp() throws Exception {
        // The device is in the app's zone, in which the server counts "tomorrow".
        mDeviceZone = TimeZone.getDefault();
        // Set before Calendar.getInstance so that tomorrow, and the gadget's days, are counted in
        // Oslo.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Oslo"));
        mTomorrow = Calendar.getInstance();
        mTomorrow.add(Calendar.DAY_OF_MONTH, 1);
        TestHost.start();
        TestHost.loadContent();
        mActivity = TestHost.openGadget("booking", GADGET_ID).get();
        // For example api_url, then /native/api/v, the api_version, /apps/, the api_key and
        // /widgets/104.
        mWidgetUrl = mActivity.getString(R.string.api_url) + "/native/api/v" + mActivity.getString(R.string.api_version)
                + "/apps/" + mActivity.getString(R.string.api_key) + "/widgets/" + GADGET_ID;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDeviceZone);
    }

    @Test
    public void calendarMarksBookedDaysAndTodayAndNeverGoesBeforeThisMonth() {
        Calendar today = Calendar.getInstance();
        String thisMonth = title();
        // Only today is bold, so the list holds exactly today's day number.
        assertEquals(Collections.singletonList(today.get(Calendar.DAY_OF_MONTH)), days(true));

        // The left arrow on the current month leaves the title unchanged.
        click(LEFT);
        assertEquals(thisMonth, title());

        // When today is the month's last day, tomorrow is shown only after one step right.
        if (mTomorrow.get(Calendar.MONTH) != today.get(Calendar.MONTH)) {
            click(RIGHT);
        }
        assertEquals(Collections.singletonList(mTomorrow.get(Calendar.DAY_OF_MONTH)), days(false));
        // The month after the booked day has neither a booked day nor today.
        click(RIGHT);
        assertEquals(Collections.emptyList(), days(false));
        assertEquals(Collections.emptyList(), days(true));

        // At most two steps right were taken, so three steps left include at least one that must
        // be refused at the current month.
        click(LEFT);
        click(LEFT);
        click(LEFT);
        assertEquals(thisMonth, title());
    }

    @Test
    public void onlyADayInTheWindowOpensItsSlotsWithTheBookedHourTaken() {
        // at least 43 days ahead, past ahead_days
        click(RIGHT);
        click(RIGHT);
        // Day 15 of the month two steps ahead lies outside the window, so the tap must not open a
        // time list.
        dayCell(15).performClick();
        idle();
        assertTrue(shown() instanceof BookingMainFragment);

        // Returns to the current month because openTomorrow steps from there.
        click(LEFT);
        click(LEFT);
        openTomorrow();
        ViewGroup slots = (ViewGroup) mActivity.findViewById(R.id.llTimeSlots);
        // Twelve hourly slots run from 10:00 to 21:00. Each row's hour is 10 plus its index, so
        // index 2 is the booked 12:00.
        assertEquals(12, slots.getChildCount());
        for (int i = 0; i < slots.getChildCount(); i++) {
            int hour = 10 + i;
            View row = slots.getChildAt(i);
            assertEquals(String.format("%02d:00", hour), text(row, R.id.tvTime));
            assertEquals(hour == 12 ? "Booked" : "Free", text(row, R.id.tvStatus));
            assertEquals(hour != 12, row.isEnabled());
        }
        // A booked slot is disabled, so clicking it opens no form.
        slot(12).performClick();
        idle();
        assertNull(form());
    }

    @Test
    public void theWindowCountsWholeDaysFromTheStartOfToday() {
        // a zone without summer time, whose days all last 86400 seconds
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        // Reopened after the zone change so the gadget counts its days in Tokyo.
        mActivity = TestHost.openGadget("booking", GADGET_ID).get();
        Calendar day = Calendar.getInstance();
        // Today is outside the window, tomorrow opens, and today plus 30 days (1 + 29) still
        // opens.
        assertFalse(opens(day));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(opens(day));
        day.add(Calendar.DAY_OF_MONTH, 29);
        assertTrue(opens(day));
    }

    @Test
    public void aBookingAtTheMonthsEndIsMarkedOnItsDayInTheDevicesZone() throws Exception {
        // another guest books 21:00 on the month's last day in the app's zone, the 1st in Tokyo;
        // on that last day itself, 10:00 on the 1st, still the last day in Honolulu
        Calendar booked = Calendar.getInstance();
        // Picks the month's last day in Oslo, or the 1st of next month when today is the last day.
        int lastDay = booked.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean lastDayToday = booked.get(Calendar.DAY_OF_MONTH) == lastDay;
        // For example, on the 10th of a 31-day month the booking moves 21 days, to the 31st at
        // 21:00 Oslo time, which in winter is 05:00 on the 1st in Tokyo. On the 31st itself it
        // lands on the 1st at 10:00 Oslo time, which is 23:00 on the 31st in Honolulu.
        booked.add(Calendar.DAY_OF_MONTH, lastDayToday ? 1 : lastDay - booked.get(Calendar.DAY_OF_MONTH));
        String other = String.format("{\"widget_booking_data\":{\"booking_service_id\":1,\"client_name\":\"Kari\","
                        + "\"client_email\":\"kari@example.com\"},\"day\":%d,\"month\":%d,\"year\":%d,\"hour\":%d,\"min\":0}",
                booked.get(Calendar.DAY_OF_MONTH), booked.get(Calendar.MONTH) + 1, booked.get(Calendar.YEAR),
                lastDayToday ? 10 : 21);
        assertEquals(200, post(mWidgetUrl + "/bookings.json", other));
        // Reloading the content lets the gadget see the booking posted outside the app.
        TestHost.loadContent();

        TimeZone.setDefault(TimeZone.getTimeZone(lastDayToday ? "Pacific/Honolulu" : "Asia/Tokyo"));
        mActivity = TestHost.openGadget("booking", GADGET_ID).get();
        // In Tokyo the booking falls on the 1st of next month, so one step right is needed. In
        // Honolulu it stays in the current month.
        if (!lastDayToday) {
            click(RIGHT);
        }
        assertTrue(days(false).contains(lastDayToday ? lastDay : 1));
    }

    @Test
    public void bookingAFreeSlotSendsTheFormAndReportsSuccess() throws Exception {
        openTomorrow();
        BookingFormEditorFragment form = openForm(14);
        ((Spinner) form.getView().findViewById(R.id.spinnerServices)).setSelection(1);
        form.getView().findViewById(R.id.button_send).performClick();

        // Success is reported in an AlertDialog, and the form fragment is removed.
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(mActivity.getString(R.string.your_request_has_been_sent), shadowOf(dialog).getMessage().toString());
        assertFalse(form.isAdded());

        // the server keeps the form's data
        JsonObject booking = null;
        // Scans the widget's bookings for the one carrying the form's client name.
        for (JsonElement item : get(mWidgetUrl + ".json").getAsJsonArray("items")) {
            if ("Ola Nordmann".equals(item.getAsJsonObject().get("client_name").getAsString())) {
                booking = item.getAsJsonObject();
            }
        }
        Calendar start = (Calendar) mTomorrow.clone();
        start.set(Calendar.HOUR_OF_DAY, 14);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        // Tomorrow at 14:00:00 Oslo time; dividing by 1000 drops the milliseconds the clone kept,
        // leaving the seconds in start_at.
        assertEquals(start.getTimeInMillis() / 1000, booking.get("start_at").getAsLong());
        assertEquals("Private room", booking.get("name").getAsString());
        assertEquals("ola@example.com", booking.get("client_email").getAsString());
        assertEquals("+47 12345678", booking.get("client_phone").getAsString());
        assertEquals("By the window", booking.get("client_text").getAsString());

        // OK reloads the content: the slot shows taken
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the reload the slot's status turns to Booked; it is polled because the reload runs
        // asynchronously.
        TestHost.waitFor(() -> "Booked".equals(text(slot(14), R.id.tvStatus)));
    }

    @Test
    public void bookingASlotTakenMeanwhileReportsItIsNotAvailable() throws Exception {
        openTomorrow();
        BookingFormEditorFragment form = openForm(15);
        // another guest books the same slot and service first
        String other = String.format("{\"widget_booking_data\":{\"booking_service_id\":1,\"client_name\":\"Kari\","
                        + "\"client_email\":\"kari@example.com\"},\"day\":%d,\"month\":%d,\"year\":%d,\"hour\":15,\"min\":0}",
                mTomorrow.get(Calendar.DAY_OF_MONTH), mTomorrow.get(Calendar.MONTH) + 1, mTomorrow.get(Calendar.YEAR));
        // The other booking is made after the form opened, so the app's slot list still shows
        // 15:00 as free.
        assertEquals(200, post(mWidgetUrl + "/bookings.json", other));

        form.getView().findViewById(R.id.button_send).performClick();

        String notAvailable = mActivity.getString(R.string.this_interval_is_not_available);
        TestHost.waitFor(() -> notAvailable.equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the form stays attached and no success alert has appeared.
        assertTrue(form.isAdded());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // ---------------------------------------------------------------- screens

    private void openTomorrow() {
        // Assumes the calendar shows the current month; it steps right only when tomorrow falls in
        // the next month.
        if (mTomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            click(RIGHT);
        }
        dayCell(mTomorrow.get(Calendar.DAY_OF_MONTH)).performClick();
        idle();
        assertTrue(shown() instanceof BookingTimeListFragment);
    }

    /** Taps the day, as many months ahead as it lies; true if its time list opens, which Back closes. */
    private boolean opens(Calendar day) {
        Calendar now = Calendar.getInstance();
        // Months between now and the day. For example, now in November (10) and the day in January
        // (0) of next year gives 12 + 0 - 10 = 2.
        int months = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        for (int i = 0; i < months; i++) {
            click(RIGHT);
        }
        dayCell(day.get(Calendar.DAY_OF_MONTH)).performClick();
        idle();
        boolean opened = shown() instanceof BookingTimeListFragment;
        // Back closes the time list so that the arrows below act on the calendar again.
        if (opened) {
            mActivity.onBackPressed();
            idle();
        }
        // Steps back so the calendar shows the current month again for the next call.
        for (int i = 0; i < months; i++) {
            click(LEFT);
        }
        return opened;
    }

    /** Opens the slot's form and fills in the client's data. */
    private BookingFormEditorFragment openForm(int hour) {
        slot(hour).performClick();
        idle();
        // Null when the slot opened no form, for example because it is booked.
        BookingFormEditorFragment form = form();
        View view = form.getView();
        ((TextView) view.findViewById(R.id.edit_text_name)).setText("Ola Nordmann");
        ((TextView) view.findViewById(R.id.edit_text_email)).setText("ola@example.com");
        ((TextView) view.findViewById(R.id.edit_text_phone)).setText("+47 12345678");
        ((TextView) view.findViewById(R.id.edit_text_text)).setText("By the window");
        return form;
    }

    private BookingFormEditorFragment form() {
        // Searches every attached fragment, not only the container, and returns null when none is
        // a form editor.
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookingFormEditorFragment) {
                return (BookingFormEditorFragment) fragment;
            }
        }
        return null;
    }

    private Fragment shown() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View slot(int hour) {
        // Slot rows start at 10:00, so 14:00 is child 4.
        return ((ViewGroup) mActivity.findViewById(R.id.llTimeSlots)).getChildAt(hour - 10);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // ---------------------------------------------------------------- calendar: arrows and title, then week rows

    private ViewGroup calendar() {
        return mActivity.findViewById(R.id.calendar);
    }

    private String title() {
        return ((TextView) ((ViewGroup) calendar().getChildAt(0)).getChildAt(1)).getText().toString();
    }

    private void click(int arrow) {
        ((ViewGroup) calendar().getChildAt(0)).getChildAt(arrow).performClick();
        idle();
    }

    /**
     * Empty cells pad the weeks before and after the month and are skipped, so list index i holds
     * day i + 1.
     */
    private List<TextView> dayCells() {
        List<TextView> cells = new ArrayList<>();
        ViewGroup weeks = (ViewGroup) calendar().getChildAt(1);
        for (int w = 0; w < weeks.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) weeks.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                TextView cell = (TextView) week.getChildAt(d);
                if (cell.getText().length() > 0) {
                    cells.add(cell);
                }
            }
        }
        return cells;
    }

    private TextView dayCell(int day) {
        return dayCells().get(day - 1);
    }

    /** The days shown bold (today), or else the days marked with the green circle. */
    private List<Integer> days(boolean bold) {
        List<Integer> days = new ArrayList<>();
        for (TextView cell : dayCells()) {
            // A cell without a typeface counts as not bold.
            boolean isBold = cell.getTypeface() != null && cell.getTypeface().getStyle() == Typeface.BOLD;
            // The boxed constant is compared with the tag, so a cell with no tag is simply not
            // marked.
            if (bold ? isBold : Integer.valueOf(RobotoCalendarView.GREEN_CIRCLE).equals(cell.getTag())) {
                days.add(Integer.valueOf(cell.getText().toString()));
            }
        }
        return days;
    }

    // ---------------------------------------------------------------- the server, as another client

    private static JsonObject get(String url) throws Exception {
        // Reads the whole response as one UTF-8 JSON object.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /**
     * Sends the JSON body and returns only the status code, without reading the response body.
     */
    private static int post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }
}
