package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;

/**
 * Fetches every attendee of an event with the number of participants; the server marks the
 * current user's (or, when nobody is logged in, this device's) rows.
 */
public class EventsAllAttendsRequest extends BaseRetrofitSpiceRequest<EventsAllAttendsResponse, LannorenApi> {

    private final long gadgetId;
    private final long eventId;
    private final String udid;

    public EventsAllAttendsRequest(Context context, long gadgetId, long eventId) {
        super(context, EventsAllAttendsResponse.class, LannorenApi.class);
        this.gadgetId = gadgetId;
        this.eventId = eventId;
        udid = AndroidIdDeviceParameter.androidIdIfAnonymous(context);
    }

    @Override
    public EventsAllAttendsResponse loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        return getService().getEventAllAttends(getApiVersion(), getAppUid(), gadgetId, eventId, udid);
    }
}
