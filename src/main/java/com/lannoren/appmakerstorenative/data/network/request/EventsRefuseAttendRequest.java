/*
 * Removes the caller from an event by deleting one attendance row, identified by widget, event and
 * attendance ids, with no retry.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;

/**
 * Leaves an event: the caller's own attendance row becomes refused.
 */
public class EventsRefuseAttendRequest extends BaseRetrofitSpiceRequest<Void, LannorenApi> {

    private final long gadgetId;
    private final long eventId;
    private final long attendId;
    private final String udid;

    public EventsRefuseAttendRequest(Context context, long gadgetId, long eventId, long attendId) {
        super(context, Void.class, LannorenApi.class);
        this.gadgetId = gadgetId;
        this.eventId = eventId;
        this.attendId = attendId;
        // The device id is read at construction; when it is null, Retrofit leaves the udid
        // parameter out.
        udid = AndroidIdDeviceParameter.androidIdIfAnonymous(context);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        // Without retries, a failed leave is reported at once instead of being sent again.
        setRetryPolicy(null);
        return getService().refuseEventAttend(getApiVersion(), getAppUid(), gadgetId, eventId, attendId, udid);
    }
}
