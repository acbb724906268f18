package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * The id of one entry of a gadget's items, kept with the gadget.
 */
public class RealmGadgetItem extends RealmObject {

    private long id;

    public long getId() {
        return id;
    }
}
