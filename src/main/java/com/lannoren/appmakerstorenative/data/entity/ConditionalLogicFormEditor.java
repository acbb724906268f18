package com.lannoren.appmakerstorenative.data.entity;

import io.realm.RealmObject;

public class ConditionalLogicFormEditor extends RealmObject {

    /**
     * Comes from the key of the entry in the JSON object, not from the entry itself.
     */
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
