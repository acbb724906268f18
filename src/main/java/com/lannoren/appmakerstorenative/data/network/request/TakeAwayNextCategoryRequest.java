/*
 * Fetches the take-away category that comes after or before the given one for a widget. It then
 * works out how many pages of 30 items that category fills. The direction is fixed at construction
 * as the string "next" or "prev".
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayNextCategoryRequest extends RetrofitSpiceRequest<RealmTakeAwayItem, LannorenApi> {
    /**
     * Direction strings sent to the server; TakeAwayNextItemRequest uses the same values.
     */
    public static String SEQUENCE_TYPE_NEXT = "next";
    public static String SEQUENCE_TYPE_PREV = "prev";
    private String apiVersion;
    private String appUid;
    private final long widgetId;
    private final long categoryId;
    private String sequenceType;

    public TakeAwayNextCategoryRequest(Context context, long widgetId, long categoryId, boolean getNextItem) {
        super(RealmTakeAwayItem.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
        this.categoryId = categoryId;
        // true selects "next" and false selects "prev".
        sequenceType = getNextItem ? SEQUENCE_TYPE_NEXT : SEQUENCE_TYPE_PREV;
    }

    @Override
    public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
        // No retry policy is set, so the call runs once per execution.
        setRetryPolicy(null);
        RealmTakeAwayItem nextItem = getService().getTakeAwayNextCategoryItems(apiVersion, appUid, widgetId, categoryId, sequenceType);
        // Rounded up: 60 items gives 2 pages, 61 gives 3 and none gives 0.
        nextItem.setTotalPagesCount((nextItem.getItemsCount() + TakeAwayGadgetItemsRequest.ITEMS_PER_PAGE - 1)
                / TakeAwayGadgetItemsRequest.ITEMS_PER_PAGE);
        return nextItem;
    }
}
