package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.google.gson.JsonObject;

/**
 * Signs the current user (or, when nobody is logged in, this device) up for an event and returns
 * the new attendance row: accepted at once when the event auto-approves, else pending.
 */
public class EventsAttendRequest extends BaseRetrofitSpiceRequest<EventsCheckGuestStatusResponse, LannorenApi> {

    private final long gadgetId;
    private final long eventId;
    private final JsonObject body;
    private final String udid;

    /**
     * @param name the guest's name; may be empty for a logged-in user, whose profile name is used
     */
    public EventsAttendRequest(Context context, long gadgetId, long eventId, String name) {
        super(context, EventsCheckGuestStatusResponse.class, LannorenApi.class);
        this.gadgetId = gadgetId;
        this.eventId = eventId;
        JsonObject attend = new JsonObject();
        attend.addProperty("name", name);
        body = new JsonObject();
        body.add("attend", attend);
        udid = AndroidIdDeviceParameter.androidIdIfAnonymous(context);
    }

    @Override
    public EventsCheckGuestStatusResponse loadDataFromNetwork() throws Exception {
        // Signing up is not repeated, so a guest is never added twice.
        setRetryPolicy(null);
        return getService().attendEvent(getApiVersion(), getAppUid(), gadgetId, eventId, udid, body);
    }
}
