/*
 * Calls the credentials endpoint without retries and stores the result through CredentialsManager
 * before returning it.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.managers.CredentialsManager;

/**
 * Fetches the app's third-party credentials, such as its Facebook app ids, and saves them for
 * CredentialsManager.
 */
public class AppCredentialsRequest extends BaseRetrofitSpiceRequest<AppCredentials, LannorenApi> {

    private final Context context;

    public AppCredentialsRequest(Context context) {
        super(context, AppCredentials.class, LannorenApi.class);
        // Only the application context is kept, so the request never holds an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public AppCredentials loadDataFromNetwork() throws Exception {
        // A null retry policy turns off retries, so one failure ends the request.
        setRetryPolicy(null);
        AppCredentials credentials = getService().getAppCredentials(getApiVersion(), getAppUid());
        // The save happens before the return, so the stored credentials are in place when the
        // listener gets the result; a failing save fails the whole request.
        CredentialsManager.save(context, credentials);
        return credentials;
    }
}
