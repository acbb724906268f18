/*
 * Common base for Retrofit spice requests. It reads the API version and app key string resources
 * once, when constructed, so subclasses can pass them to LannorenApi calls without keeping a
 * Context. T is the result class and R is the Retrofit interface.
 */
package com.lannoren.appmakerstorenative.data.network;

import android.content.Context;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public abstract class BaseRetrofitSpiceRequest<T, R> extends RetrofitSpiceRequest<T, R> {
    private String apiVersion;
    private String appUid;

    public BaseRetrofitSpiceRequest(Context context, Class<T> clazz, Class<R> retrofitedInterfaceClass) {
        super(clazz, retrofitedInterfaceClass);
        apiVersion = context.getString(com.lannoren.appmakerstorenative.R.string.api_version);
        appUid = context.getString(com.lannoren.appmakerstorenative.R.string.api_key);
    }

    protected String getApiVersion() {
        return apiVersion;
    }

    protected String getAppUid() {
        return appUid;
    }
}
