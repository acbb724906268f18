/*
 * A Gson-mapped response holding the participant count and the guests' attendance rows. The rows
 * are read from the JSON key attends into a concrete list type, so Gson knows the element class.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Everyone attending an event, and how many they are.
 */
public class EventsAllAttendsResponse {

    private int participants;
    @SerializedName("attends")
    private EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList eventsCheckGuestStatusResponseList;

    public int getParticipants() {
        return participants;
    }

    public EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList getEventsCheckGuestStatusResponseList() {
        return eventsCheckGuestStatusResponseList;
    }
}
