/*
 * Sends the updated cart items of a take-away widget and expects no response body. The constructor
 * writes the current session token into the caller's entity, so the token sent is the one present
 * at construction.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayUpdateCartItemsRequest extends RetrofitSpiceRequest<Void, LannorenApi> {
    /**
     * The canonical class name gives a fixed cache key shared by every instance.
     */
    public static final String CACHE_KEY = TakeAwayUpdateCartItemsRequest.class.getCanonicalName();
    private TakeAwayUpdateCartEntity entity;
    private final long widgetId;
    private String apiVersion;
    private String appUid;

    public TakeAwayUpdateCartItemsRequest(Context context, long widgetId, TakeAwayUpdateCartEntity entity) {
        super(Void.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
        this.entity = entity;
        entity.apiSessionToken = DataStore.LoginUser.getSessionToken(context);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        // No retry policy is set here, so the policy the base request holds applies.
        return getService().takeAwayUpdateCartItems(apiVersion, appUid, widgetId, entity);
    }
}
