package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;

/**
 * Sends a booking for one time slot of a booking gadget. The server answers with an empty body,
 * or with an error when the slot cannot be booked.
 */
public class BookingCreateRequest extends BaseRetrofitSpiceRequest<Void, LannorenApi> {

    private final long gadgetId;
    private final Object booking;

    /**
     * @param booking the booking form's JSON object, sent as it is
     */
    public BookingCreateRequest(Context context, long gadgetId, Object booking) {
        super(context, Void.class, LannorenApi.class);
        this.gadgetId = gadgetId;
        this.booking = booking;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        // A booking is not repeated, so a slot is never sent twice.
        setRetryPolicy(null);
        return getService().createBooking(getApiVersion(), getAppUid(), gadgetId, booking);
    }
}
