/*
 * Fetches one take-away item by widget id and item id in a single service call. The API version
 * and app key are read from string resources when the request is built. No retry policy is set
 * here, so whatever policy the base request holds applies.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayGadgetItemRequest extends RetrofitSpiceRequest<RealmTakeAwayItem, LannorenApi> {
    private String apiVersion;
    private String appUid;
    private Context context;
    private final long widgetId;
    private final long itemId;

    public TakeAwayGadgetItemRequest(Context context, long widgetId, long itemId) {
        super(RealmTakeAwayItem.class, LannorenApi.class);
        this.context = context;
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
        this.itemId = itemId;
    }

    @Override
    public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
        return getService().getTakeAwayGadgetItem(apiVersion, appUid, widgetId, itemId);
    }
}
