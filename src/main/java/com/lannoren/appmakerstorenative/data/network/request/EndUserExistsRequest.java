package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import retrofit.RetrofitError;

/**
 * Asks whether the end user exists. A 404 counts as not existing, and any other HTTP error or a
 * network failure counts as existing.
 */
public class EndUserExistsRequest extends RetrofitSpiceRequest<Boolean, LannorenApi> {

    private String apiVersion;
    private String appUid;

    public EndUserExistsRequest(Context context) {
        super(Boolean.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
    }

    @Override
    public Boolean loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);

        Boolean exist = false;
        try {
            JsonObject json =  getService().isUserExists(apiVersion, appUid);
            exist = json.get("exist").getAsBoolean();
        } catch (RetrofitError error) {
            // getResponse() is null for network errors with no HTTP response.
            if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
                exist = false;
            } else {
                exist = true;
            }
        }

        return exist;
    }
}
