/*
 * Realm model that records, per event id, which gadget the event belongs to and whether it is
 * still new.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventStatus extends RealmObject {

    /**
     * These strings must match the field names exactly for Realm queries that use them, so
     * renaming a field means changing its constant too.
     */
    public static final String FIELD_GADGET_ID = "gadgetId";
    public static final String PRIMARY_KEY = "id";
    public static final String FIELD_IS_NEW = "isNew";

    @PrimaryKey
    private long id;
    private long gadgetId;
    private boolean isNew;

    /**
     * Realm needs a public no-argument constructor to build objects it loads.
     */
    public EventStatus(){}

    public EventStatus(long id, long gadgetId) {
        this.id = id;
        this.gadgetId = gadgetId;
        // Every event created here starts as new, and stays so until setNew(false) is called.
        this.isNew = true;
    }

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
