package com.lannoren.appmakerstorenative.data.entity;

import io.realm.RealmObject;

/**
 * A service that can be chosen when booking; its id is sent with the booking.
 */
public class BookingService extends RealmObject {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
