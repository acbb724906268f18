package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;

/**
 * Fetches the app's third-party credentials, such as its Facebook app ids.
 */
public class AppCredentialsRequest extends BaseRetrofitSpiceRequest<AppCredentials, LannorenApi> {

    public AppCredentialsRequest(Context context) {
        super(context, AppCredentials.class, LannorenApi.class);
    }

    @Override
    public AppCredentials loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        return getService().getAppCredentials(getApiVersion(), getAppUid());
    }
}
