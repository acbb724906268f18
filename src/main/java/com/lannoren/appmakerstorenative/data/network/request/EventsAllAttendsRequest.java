package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;

/**
 * Fetches every attendee of an event with the number of participants.
 */
public class EventsAllAttendsRequest extends BaseRetrofitSpiceRequest<EventsAllAttendsResponse, LannorenApi> {

    private final long gadgetId;
    private final long eventId;

    public EventsAllAttendsRequest(Context context, long gadgetId, long eventId) {
        super(context, EventsAllAttendsResponse.class, LannorenApi.class);
        this.gadgetId = gadgetId;
        this.eventId = eventId;
    }

    @Override
    public EventsAllAttendsResponse loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        return getService().getEventAllAttends(getApiVersion(), getAppUid(), gadgetId, eventId);
    }
}
