package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;

/**
 * Fetches the current user's (or, when nobody is logged in, this device's) attendance rows for an
 * event.
 */
public class EventsCheckStatusRequest extends BaseRetrofitSpiceRequest<EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList, LannorenApi> {

    private final long eventId;
    private final String udid;

    /**
     * Only eventId goes into the route; parentId is not sent.
     */
    public EventsCheckStatusRequest(Context context, long parentId, long eventId) {
        super(context, EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList.class, LannorenApi.class);
        this.eventId = eventId;
        udid = AndroidIdDeviceParameter.androidIdIfAnonymous(context);
    }

    @Override
    public EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        return getService().checkEventGuestStatus(getApiVersion(), getAppUid(), eventId, udid);
    }
}
