package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;

/**
 * An item that holds nested items of its own; the list may be null.
 */
public interface RealmChildItem {

    RealmList<? extends RealmItem> getItems();
}
