package com.lannoren.appmakerstorenative.data.realm;

/**
 * A content item of a gadget. It is an interface because Realm models must extend RealmObject
 * directly.
 */
public interface RealmItem {

    /**
     * Stamps the owning gadget's id on an item parsed from the gadget JSON, which does not carry it.
     */
    void setGadgetId(long gadgetId);

    /**
     * Deletes the item's own child objects inside a write transaction. The item itself stays, so the
     * caller removes it afterwards.
     */
    void deleteCascade();
}
