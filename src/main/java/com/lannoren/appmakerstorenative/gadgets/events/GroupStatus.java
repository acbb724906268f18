package com.lannoren.appmakerstorenative.gadgets.events;

import io.realm.RealmObject;

/**
 * A status message an event shows to a group of guests.
 */
public class GroupStatus extends RealmObject {

    private String message;

    public String getMessage() {
        return message;
    }
}
