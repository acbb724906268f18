package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One guest's attendance of an event.
 */
public class EventsCheckGuestStatusResponse {

    public static final String STATUS_ACCEPTED = "accepted";
    public static final String STATUS_REFUSED = "refused";

    private long id;
    @SerializedName("event_id")
    private long eventId;
    private String name;
    /**
     * STATUS_ACCEPTED, "pending" or STATUS_REFUSED.
     */
    private String status;
    private boolean invited;
    /**
     * Whether the row is the caller's own (the logged-in user's, else this device's).
     */
    @SerializedName("is_owner")
    private boolean owner;

    public long getId() {
        return id;
    }

    public long getEventId() {
        return eventId;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public boolean isInvited() {
        return invited;
    }

    public boolean isOwner() {
        return owner;
    }

    /**
     * A concrete list type lets Gson read a JSON array of statuses despite Java's erased generics.
     */
    public static class EventsCheckGuestStatusResponseList extends ArrayList<EventsCheckGuestStatusResponse> {}
}
