package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * The content of a promo widget. Only one row is stored.
 */
public class RealmPromoContent extends RealmObject {

    /**
     * Deletes the row; it holds no child objects. Call inside a write transaction on a managed
     * row.
     */
    public void deleteCascade() {
        deleteFromRealm();
    }
}
