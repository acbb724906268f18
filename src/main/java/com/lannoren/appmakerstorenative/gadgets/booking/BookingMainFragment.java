/*
 * Shows a month calendar for a booking gadget and marks with a green circle each shown-month day
 * holding the start of a booking stored in Realm for this gadget. The arrow buttons move
 * currentMonthIndex, which never drops below 0, the current month, and each move redraws through
 * updateCalendar. Gadget settings, read once, supply the working hours, the form-field flags and
 * the day window. Tapping a day inside that window passes those settings in the arguments to a
 * BookingTimeListFragment that replaces the container and goes on the back stack.
 */
package com.lannoren.appmakerstorenative.gadgets.booking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.view.BookingPopupView;
import com.disegnator.robotocalendar.RobotoCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class BookingMainFragment extends BaseRealmGadgetFragment implements RobotoCalendarView.RobotoCalendarListener {

    /**
     * Also used by the booking editor to size its urgent window.
     */
    public static final int SECONDS_IN_DAY = 86400;

    /**
     * Argument keys for BookingTimeListFragment; the editor reads "phone", "born", "text" and
     * "urgent_days" under the same strings.
     */
    public static final String DATE = "date";
    public static final String DAY_START_HOUR = "day_start_hour";
    public static final String DAY_END_HOUR = "day_end_hour";
    public static final String PHONE = "phone";
    public static final String BORN = "born";
    public static final String TEXT = "text";
    public static final String URGENT_DAYS = "urgent_days";

    /**
     * Parses strings like "01 3 <year> 00:00:00". M takes the unpadded 1-based month, and
     * updateCalendar sets the device's zone, in which the calendar shows its days, before parsing.
     */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("d M yyyy HH:mm:ss", Locale.ENGLISH);

    private RobotoCalendarView robotoCalendarView;
    private BookingPopupView bookingPopup;
    private Calendar currentCalendar;
    /**
     * Booking start times in seconds; updateCalendar compares them with second values and
     * multiplies by 1000 to build a Date.
     */
    private ArrayList<Long> listDateBooking;

    /**
     * Months ahead of the current month; 0 is the current month.
     */
    private int currentMonthIndex;

    private int dayStartHour;
    private int dayEndHour;
    private boolean isFieldPhone, isFieldBorn, isFieldText;
    private int urgentDays;
    /**
     * If the gadget or its settings are missing, initSettings returns early and all settings stay
     * 0 or false. The window in onDateSelected then shrinks to the single instant currentTime.
     */
    private int aheadDays;
    private int aheadDaysUnavailable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_booking_main, container, false);

        robotoCalendarView = (RobotoCalendarView) rootView.findViewById(R.id.calendar);
        robotoCalendarView.setRobotoCalendarListener(this);
        bookingPopup = (BookingPopupView) rootView.findViewById(R.id.bookingPopup);
        SlidingUpPanelLayout slidingUpPanelLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
        bookingPopup.init(slidingUpPanelLayout, false);

        currentCalendar = Calendar.getInstance();

        // initFromDB draws the calendar through updateCalendar, so robotoCalendarView must already
        // be set.
        initFromDB();
        initSettings();

        return rootView;
    }

    /**
     * Init content
     */
    private void initFromDB() {
        listDateBooking = new ArrayList<>();
        // Collects the start time of every booking stored for this gadget.
        List<RealmBookingItem> items = getRealm().where(RealmBookingItem.class).equalTo("gadgetId", getGadgetId()).findAll();

        for (RealmBookingItem item : items) {
            listDateBooking.add(item.getStartAt());
        }

        updateCalendar();
    }

    /**
     * Initialization settings
     */
    private void initSettings() {
        RealmGadget gadget = getRealmGadget();
        if (gadget == null || gadget.getSettings() == null) return;

        GadgetSettings gadgetSettings = gadget.getSettings();

        dayStartHour = gadgetSettings.getDayStartHour();
        dayEndHour = gadgetSettings.getDayEndHour();
        isFieldPhone = gadgetSettings.isFieldPhone();
        isFieldBorn = gadgetSettings.isFieldBorn();
        isFieldText = gadgetSettings.isFieldText();
        urgentDays = gadgetSettings.getUrgentDays();
        aheadDays = gadgetSettings.getAheadDays();
        aheadDaysUnavailable = gadgetSettings.getAheadDaysUnavailable();

        bookingPopup.setFromSettings(gadgetSettings);
    }

    @Override
    public void onDateSelected(Date date) {
        currentCalendar = Calendar.getInstance();
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);

        // A day is accepted only between currentTime (the start of today) plus aheadDaysUnavailable
        // multiples of SECONDS_IN_DAY and currentTime plus aheadDays multiples, both ends inclusive.
        // For example, with 1 and 30 the window runs from currentTime+86400 to currentTime+2592000.
        long dateTime = date.getTime() / 1000;
        long currentTime = currentCalendar.getTimeInMillis() / 1000;
        long endDateTime = currentTime + (SECONDS_IN_DAY * aheadDays);

        if (dateTime >= (currentTime + (SECONDS_IN_DAY * aheadDaysUnavailable)) && dateTime <= endDateTime) {
            Bundle args = new Bundle();
            args.putSerializable(DATE, date);
            args.putLong("gadget_id", getGadgetId());
            args.putInt(DAY_START_HOUR, dayStartHour);
            args.putInt(DAY_END_HOUR, dayEndHour);
            args.putBoolean(PHONE, isFieldPhone);
            args.putBoolean(BORN, isFieldBorn);
            args.putBoolean(TEXT, isFieldText);
            args.putInt(URGENT_DAYS, urgentDays);
            Fragment bookingTimeListFragment = Fragment.instantiate(getActivity(), BookingTimeListFragment.class.getCanonicalName(), args);
            // Adding the transaction to the back stack lets Back return to the calendar.
            getFragmentManager().beginTransaction().replace(R.id.container, bookingTimeListFragment).addToBackStack("booking").commit();
        }
    }

    @Override
    public void onRightButtonClick() {
        currentMonthIndex++;
        updateCalendar();
    }

    @Override
    public void onLeftButtonClick() {
        // Going back stops at the current month, so past months are never shown.
        if (currentMonthIndex != 0) {
            currentMonthIndex--;
            updateCalendar();
        }
    }

    private void updateCalendar() {
        // Each redraw starts again from now and adds the offset, so no error builds up across
        // moves. Calendar.add rolls the year: an offset of 3 from November gives February of the
        // next year.
        currentCalendar = Calendar.getInstance(Locale.getDefault());
        currentCalendar.add(Calendar.MONTH, currentMonthIndex);
        robotoCalendarView.initializeCalendar(currentCalendar);

        if (currentMonthIndex == 0) {
            robotoCalendarView.markDayAsCurrentDay(currentCalendar.getTime());
        }

        // Calendar.MONTH counts from 0 and the formatter's M from 1, so November (10) becomes 11.
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        int year = currentCalendar.get(Calendar.YEAR);

        try {
            formatter.setTimeZone(TimeZone.getDefault());
            Date beginMonthDate = formatter.parse("01 " + month + " " + year + " 00:00:00");
            long unixTimeBeginMonth = beginMonthDate.getTime() / 1000;
            int lastDay;
            // Picks the month's last day for the end bound. For month 2 of a year divisible by 4
            // it gives 29, so the string parsed is "29 2 <year> 23:59:59".
            switch (month) {
                case 2:
                    if (year % 4 == 0) {
                        lastDay = 29;
                    } else {
                        lastDay = 28;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    lastDay = 30;
                    break;
                default:
                    lastDay = 31;
                    break;
            }
            Date endMonthDate = formatter.parse(lastDay + " " + month + " " + year + " 23:59:59");
            long unixTimeEndMonth = endMonthDate.getTime() / 1000;
            for (Long date : listDateBooking) {
                // Both bounds are exclusive, so a booking starting exactly at 00:00:00 on the 1st
                // or at 23:59:59 on the last day is not marked.
                if (unixTimeBeginMonth < date && date < unixTimeEndMonth) {
                    robotoCalendarView.markDayWithStyle(RobotoCalendarView.GREEN_CIRCLE, new Date(date * 1000));
                }
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }
}
