/*
 * Fetches one page of take-away gadget items, with an optional search query. It reads the API
 * version and app key from resources when constructed and passes them with the page number and a
 * fixed page size.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class AllTakeAwayGadgetItemsRequest extends RetrofitSpiceRequest<RealmTakeAwayItem.TakeAwayGadgetItemWrapper, LannorenApi> {

    /**
     * Fixed page size sent with every call; the caller advances page to load the next ten.
     */
    private static final int ITEMS_PER_PAGE = 10;

    private int page;
    private String searchQuery;

    private String apiVersion;
    private String appUid;

    public AllTakeAwayGadgetItemsRequest(Context context, int page, String searchQuery) {
        super(RealmTakeAwayItem.TakeAwayGadgetItemWrapper.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.page = page;
        this.searchQuery = searchQuery;
    }

    @Override
    public RealmTakeAwayItem.TakeAwayGadgetItemWrapper loadDataFromNetwork() throws Exception {
        // A null retry policy turns off the library's automatic retries, so a failure is reported
        // after one attempt.
        setRetryPolicy(null);
        return getService().getTakeAwayGadgetItems(apiVersion, appUid, page, ITEMS_PER_PAGE, searchQuery);
    }
}
