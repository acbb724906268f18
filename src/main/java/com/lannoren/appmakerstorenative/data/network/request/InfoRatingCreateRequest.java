package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.google.gson.JsonObject;

/**
 * Sends a rating ({"name", "comment", "rate"}) for an information item and returns the stored
 * rating.
 */
public class InfoRatingCreateRequest extends BaseRetrofitSpiceRequest<InfoRating, LannorenApi> {

    private final long gadgetId;
    private final long itemId;
    private final JsonObject body;

    public InfoRatingCreateRequest(Context context, long gadgetId, long itemId, JsonObject body) {
        super(context, InfoRating.class, LannorenApi.class);
        this.gadgetId = gadgetId;
        this.itemId = itemId;
        this.body = body;
    }

    @Override
    public InfoRating loadDataFromNetwork() throws Exception {
        // A rating is not repeated, so it is never stored twice.
        setRetryPolicy(null);
        return getService().createInfoRating(getApiVersion(), getAppUid(), gadgetId, itemId, body);
    }
}
