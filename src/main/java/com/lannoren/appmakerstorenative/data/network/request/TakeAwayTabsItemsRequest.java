/*
 * Returns the tab items of a take-away widget, served from the default Realm when the cached copy
 * is current and downloaded otherwise. A copy is current when its updatedAt equals that of the
 * WidgetUpdates record with the same id. A download is stored only when such a record exists,
 * tagged with the widget id and that timestamp, so a later call can match it.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

import java.util.List;

public class TakeAwayTabsItemsRequest extends RetrofitSpiceRequest<TakeAwayTabsGadgetItems, LannorenApi> {
    private String apiVersion;
    private String appUid;
    private long widgetId;

    public TakeAwayTabsItemsRequest(Context context, long widgetId) {
        super(TakeAwayTabsGadgetItems.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
    }

    @Override
    public TakeAwayTabsGadgetItems loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        Realm realm = Realm.getDefaultInstance();
        // Both lookups match the widget id against the id field.
        WidgetUpdates widgetUpdates = realm.where(WidgetUpdates.class).equalTo("id", widgetId).findFirst();
        TakeAwayTabsGadgetItems tabsGadgetItems = realm.where(TakeAwayTabsGadgetItems.class)
                .equalTo("id", widgetId).findFirst();

        // Example: a cached updatedAt of 100 against an update record of 100 is a hit. A value of
        // 100 against 120, or a missing row on either side, leads to a download.
        if (widgetUpdates != null && tabsGadgetItems != null && tabsGadgetItems.getUpdatedAt() == widgetUpdates.getUpdatedAt()) {
            // The managed object is copied out before the Realm is closed, because a managed
            // object cannot be read after its Realm closes.
            tabsGadgetItems = realm.copyFromRealm(tabsGadgetItems);
            realm.close();
            return tabsGadgetItems;
        } else {
            // The realm is closed also when the network call or the transaction throws.
            try {
                final TakeAwayTabsGadgetItems tabsItems = getService().getTakeAwayTabsItems(apiVersion, appUid, widgetId);
                // Without a WidgetUpdates record the download is returned but not cached, since
                // there is no timestamp to compare against later.
                if (widgetUpdates != null) {
                    tabsItems.setId(widgetId);
                    tabsItems.setUpdatedAt(widgetUpdates.getUpdatedAt());
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.insertOrUpdate(tabsItems);
                        }
                    });
                }
                return tabsItems;
            } finally {
                realm.close();
            }
        }

    }

    /**
     * Sets this request's widget id as the gadget id of each item; a null list is ignored.
     */
    private void addWidgetIdToItems(List<RealmTakeAwayItem> list) {
        if (list != null) {
            for (RealmTakeAwayItem item : list) {
                item.setGadgetId(widgetId);
            }
        }
    }
}
