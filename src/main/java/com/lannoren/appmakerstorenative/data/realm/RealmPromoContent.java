package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The content of a promo widget. Only one row is stored.
 */
public class RealmPromoContent extends RealmObject {

    private String title;
    private String description;
    /**
     * The take-away products on offer.
     */
    private RealmList<RealmTakeAwayItem> items;

    public String getTitle() {
        return title;
    }

    public RealmList<RealmTakeAwayItem> getItems() {
        return items;
    }

    /**
     * Deletes the row; its items are take-away products kept with the catalogue, so they stay.
     * Call inside a write transaction on a managed row.
     */
    public void deleteCascade() {
        deleteFromRealm();
    }
}
