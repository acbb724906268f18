/*
 * Sends an add-to-cart entity for a take-away widget and returns the server's response. The
 * constructor writes the current session token into the entity passed in, so the caller's object
 * is changed. loadDataFromNetwork may also set the item's isNew flag before sending.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.octo.android.robospice.retry.DefaultRetryPolicy;

public class TakeAwayAddToCartRequest extends RetrofitSpiceRequest<TakeAwayAddToCartResponse, LannorenApi> {
    /**
     * The canonical class name gives a fixed cache key shared by every instance of this request.
     */
    public static final String CACHE_KEY = TakeAwayAddToCartRequest.class.getCanonicalName();
    private final TakeAwayAddToCartEntity request;
    private final long widgetId;
    private String apiVersion;
    private String appUid;

    public TakeAwayAddToCartRequest(Context context, long widgetId, TakeAwayAddToCartEntity request) {
        super(TakeAwayAddToCartResponse.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
        this.request = request;
        request.apiSessionToken = DataStore.LoginUser.getSessionToken(context);
    }

    @Override
    public TakeAwayAddToCartResponse loadDataFromNetwork() throws Exception {
        // DefaultRetryPolicy(1, 2500, 1) allows one retry after 2500 ms, with a back-off
        // multiplier of 1 so the delay does not grow.
        setRetryPolicy(new DefaultRetryPolicy(1, 2500, 1));

        // The flag is set only when subProductIds is non-null and has at least one entry. A null
        // or empty list leaves isNew as the caller set it.
        boolean isNew = (request.item.subProductIds != null && request.item.subProductIds.isEmpty() == false);
        if (isNew) {
            request.item.isNew = true;
        }

        return getService().takeAwayAddToCart(apiVersion, appUid, widgetId, request);
    }
}
