package com.lannoren.appmakerstorenative.gadgets.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmBookingItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.octo.android.robospice.request.listener.RequestListener;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The hourly time slots of the day picked in the booking calendar, from day_start_hour to
 * day_end_hour. A slot in which one of the gadget's bookings starts is taken; a free slot opens
 * the booking form for it. After a booking is sent the content is loaded again, so that the new
 * booking shows as taken.
 */
public class BookingTimeListFragment extends BaseRealmGadgetFragment {

    private static final int REQUEST_BOOKING = 1;
    /**
     * The result code BookingFormEditorFragment gives its target after a booking was sent.
     */
    static final int RESULT_BOOKING_SENT = 10;

    private LinearLayout mSlots;
    private RealmResults<RealmBookingItem> mBookings;
    private int mYear, mMonth, mDay;

    private final RealmChangeListener<RealmResults<RealmBookingItem>> mBookingsListener = new RealmChangeListener<RealmResults<RealmBookingItem>>() {
        @Override
        public void onChange(RealmResults<RealmBookingItem> bookings) {
            showSlots();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_booking_time_list, container, false);

        // The calendar gives the picked day at midnight of the device's zone.
        Date date = (Date) getArguments().getSerializable(BookingMainFragment.DATE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        ((TextView) rootView.findViewById(R.id.tvDate)).setText(DateFormat.getDateInstance(DateFormat.FULL).format(date));
        mSlots = (LinearLayout) rootView.findViewById(R.id.llTimeSlots);

        mBookings = getRealm().where(RealmBookingItem.class).equalTo("gadgetId", getGadgetId()).findAll();
        mBookings.addChangeListener(mBookingsListener);
        showSlots();

        return rootView;
    }

    private void showSlots() {
        mSlots.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int dayEndHour = getArguments().getInt(BookingMainFragment.DAY_END_HOUR);
        for (int hour = getArguments().getInt(BookingMainFragment.DAY_START_HOUR); hour < dayEndHour; hour++) {
            View row = inflater.inflate(R.layout.list_item_booking_time, mSlots, false);
            ((TextView) row.findViewById(R.id.tvTime)).setText(getString(R.string.booking_slot_time, hour));
            boolean taken = isTaken(hour);
            ((TextView) row.findViewById(R.id.tvStatus)).setText(taken ? R.string.booking_slot_taken : R.string.booking_slot_free);
            row.setEnabled(!taken);
            if (!taken) {
                final int slotHour = hour;
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openForm(slotHour);
                    }
                });
            }
            mSlots.addView(row);
        }
    }

    /**
     * The server reads a slot's day and hour in the app's zone, so bookings are placed in it too
     * (the device's zone when the app has none).
     */
    private boolean isTaken(int hour) {
        Calendar slot = Calendar.getInstance();
        String timezone = AppContentSettings.getInstance().getTimezone();
        if (!TextUtils.isEmpty(timezone)) {
            slot.setTimeZone(TimeZone.getTimeZone(timezone));
        }
        slot.set(mYear, mMonth, mDay, hour, 0, 0);
        slot.set(Calendar.MILLISECOND, 0);
        long slotStart = slot.getTimeInMillis() / 1000;
        for (RealmBookingItem booking : mBookings) {
            if (booking.getStartAt() >= slotStart && booking.getStartAt() < slotStart + 3600) {
                return true;
            }
        }
        return false;
    }

    private void openForm(int hour) {
        // gadget_id, phone, born, text and urgent_days pass on as they came from the calendar.
        Bundle args = new Bundle(getArguments());
        args.putInt("day", mDay);
        args.putInt("month", mMonth + 1);
        args.putInt("year", mYear);
        args.putInt("hour", hour);
        args.putInt("minutes", 0);
        BookingFormEditorFragment form = new BookingFormEditorFragment();
        form.setArguments(args);
        form.setTargetFragment(this, REQUEST_BOOKING);
        form.show(getFragmentManager(), BookingFormEditorFragment.class.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BOOKING && resultCode == RESULT_BOOKING_SENT) {
            getSpiceManager().execute(new AppContentRequest(getActivity()), (RequestListener<Integer>) null);
        }
    }

    @Override
    public void onDestroyView() {
        mBookings.removeChangeListener(mBookingsListener);
        super.onDestroyView();
    }
}
