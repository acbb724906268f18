/*
 * Fetches the take-away item that comes after or before a given item of a widget, in a single
 * service call with retries off. The direction is the "next" or "prev" string defined in
 * TakeAwayNextCategoryRequest, and the server's item is returned unchanged.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayNextItemRequest extends RetrofitSpiceRequest<RealmTakeAwayItem, LannorenApi> {
    private String apiVersion;
    private String appUid;
    private final long widgetId;
    private final long itemId;
    private String sequenceType;

    public TakeAwayNextItemRequest(Context context, long widgetId, long itemId, boolean nextItem) {
        super(RealmTakeAwayItem.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
        this.itemId = itemId;
        // true selects "next" and false selects "prev".
        sequenceType = nextItem ? TakeAwayNextCategoryRequest.SEQUENCE_TYPE_NEXT : TakeAwayNextCategoryRequest.SEQUENCE_TYPE_PREV;
    }

    @Override
    public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        return getService().getTakeAwayNextItem(apiVersion, appUid, widgetId, itemId, sequenceType);
    }
}
