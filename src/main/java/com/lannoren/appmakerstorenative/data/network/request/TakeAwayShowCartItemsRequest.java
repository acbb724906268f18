/*
 * Loads one take-away widget's cart. The constructor captures the widget id and the session token,
 * and loadDataFromNetwork sends both, with the base class's API version and app uid, in a single
 * call with retries switched off.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;

/**
 * Fetches this session's cart for a take-away gadget.
 */
public class TakeAwayShowCartItemsRequest extends BaseRetrofitSpiceRequest<TakeAwayOrder, LannorenApi> {

    /**
     * Selects which take-away widget's cart the server returns.
     */
    private final long widgetId;
    private final String apiSessionToken;

    public TakeAwayShowCartItemsRequest(Context context, long widgetId) {
        super(context, TakeAwayOrder.class, LannorenApi.class);
        this.widgetId = widgetId;
        // The cart belongs to the session token current when the request is built.
        apiSessionToken = DataStore.LoginUser.getSessionToken(context);
    }

    @Override
    public TakeAwayOrder loadDataFromNetwork() throws Exception {
        // With no retry policy, a failure reaches the listener after one attempt.
        setRetryPolicy(null);
        return getService().takeAwayShowCart(getApiVersion(), getAppUid(), widgetId, apiSessionToken);
    }
}
