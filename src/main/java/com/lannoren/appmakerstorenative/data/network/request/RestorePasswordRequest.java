/*
 * Asks the server to restore the password of the account with the given email, sending
 * {"end_user": {"email": ...}} as the body. It returns no data; the API version and app key come
 * from BaseRetrofitSpiceRequest.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.google.gson.JsonObject;

public class RestorePasswordRequest extends BaseRetrofitSpiceRequest<Void, LannorenApi> {

    protected JsonObject body = new JsonObject();

    public RestorePasswordRequest(Context context, String email) {
        super(context, Void.class, LannorenApi.class);
        JsonObject endUser = new JsonObject();
        endUser.addProperty("email", email);
        body.add("end_user", endUser);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        // With no retry policy, RoboSpice sends the restore call only once per execution.
        setRetryPolicy(null);
        return getService().restorePassword(getApiVersion(), getAppUid(), body);
    }
}
