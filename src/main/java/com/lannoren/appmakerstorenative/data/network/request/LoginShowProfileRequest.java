/*
 * A Retrofit spice request whose only work is one call to the API's end-user profile endpoint,
 * passing the API version and app uid supplied by the base class.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;

/**
 * Fetches the logged-in user's profile.
 */
public class LoginShowProfileRequest extends BaseRetrofitSpiceRequest<DataStore.LoginUser, LannorenApi> {

    public LoginShowProfileRequest(Context context) {
        super(context, DataStore.LoginUser.class, LannorenApi.class);
    }

    @Override
    public DataStore.LoginUser loadDataFromNetwork() throws Exception {
        // Clearing the retry policy means a failed profile call surfaces at once instead of being
        // retried.
        setRetryPolicy(null);
        return getService().getEndUserProfile(getApiVersion(), getAppUid());
    }
}
