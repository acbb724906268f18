package com.lannoren.appmakerstorenative.data.entity;

import java.util.ArrayList;

/**
 * One guest's attendance of an event.
 */
public class EventsCheckGuestStatusResponse {

    private boolean invited;

    public boolean isInvited() {
        return invited;
    }

    /**
     * A concrete list type lets Gson read a JSON array of statuses despite Java's erased generics.
     */
    public static class EventsCheckGuestStatusResponseList extends ArrayList<EventsCheckGuestStatusResponse> {}
}
