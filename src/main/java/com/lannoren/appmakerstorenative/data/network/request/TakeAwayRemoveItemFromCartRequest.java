package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;

/**
 * Removes one line (a product or a sub-product) from this session's cart.
 */
public class TakeAwayRemoveItemFromCartRequest extends BaseRetrofitSpiceRequest<Void, LannorenApi> {

    private final long widgetId;
    private final String itemType;
    private final long itemId;
    private final String apiSessionToken;

    public TakeAwayRemoveItemFromCartRequest(Context context, long widgetId, String itemType, long itemId) {
        super(context, Void.class, LannorenApi.class);
        this.widgetId = widgetId;
        this.itemType = itemType;
        this.itemId = itemId;
        // The cart belongs to the session token current when the request is built.
        apiSessionToken = DataStore.LoginUser.getSessionToken(context);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        return getService().takeAwayRemoveCartItem(getApiVersion(), getAppUid(), widgetId, itemType, itemId, apiSessionToken);
    }
}
