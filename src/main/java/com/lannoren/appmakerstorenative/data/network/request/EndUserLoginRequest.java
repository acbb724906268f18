package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.LoginUserTokenResponse;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;

/**
 * Logs in with a login and password or with a social account, and returns the session token.
 */
public class EndUserLoginRequest extends BaseRetrofitSpiceRequest<LoginUserTokenResponse, LannorenApi> {

    private final LoginModel loginModel;

    public EndUserLoginRequest(Context context, LoginModel loginModel) {
        super(context, LoginUserTokenResponse.class, LannorenApi.class);
        this.loginModel = loginModel;
    }

    @Override
    public LoginUserTokenResponse loadDataFromNetwork() throws Exception {
        // A refused login is reported at once instead of being sent again.
        setRetryPolicy(null);
        return getService().endUserLogin(getApiVersion(), getAppUid(), loginModel);
    }
}
