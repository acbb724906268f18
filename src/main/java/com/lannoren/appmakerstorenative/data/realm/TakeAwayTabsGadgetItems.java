package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The cached tab items of a take-away widget.
 */
public class TakeAwayTabsGadgetItems extends RealmObject {

    /**
     * The widget id is the key, so storing the tabs again replaces the cached row.
     */
    @PrimaryKey
    private long id;
    /**
     * The widget's update time when the tabs were stored; the cache is valid while it matches.
     */
    private long updatedAt;
    /**
     * The top-level categories, one a tab.
     */
    private RealmList<RealmTakeAwayItem> items;

    public void setId(long id) {
        this.id = id;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public RealmList<RealmTakeAwayItem> getItems() {
        return items;
    }
}
