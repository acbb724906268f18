package com.lannoren.appmakerstorenative.gadgets.events;

import io.realm.RealmObject;

/**
 * A status message an event shows to a group of guests.
 */
public class GroupStatus extends RealmObject {

    private String message;

    /**
     * Named like the accessor Realm generates for the field, which is how the events screen reads
     * it.
     */
    public String realmGet$message() {
        return message;
    }
}
