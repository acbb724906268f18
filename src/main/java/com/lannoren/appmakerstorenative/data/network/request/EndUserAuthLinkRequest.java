/*
 * Links a social account with a DELETE or POST call chosen by the link flag, without retries; both
 * calls return the SocialModel the server answers with.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.data.entity.login.SocialModel;
import com.lannoren.appmakerstorenative.data.network.BaseRetrofitSpiceRequest;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.google.gson.JsonObject;

/**
 * Links a social account to the logged-in user, or unlinks the account of the model's provider.
 */
public class EndUserAuthLinkRequest extends BaseRetrofitSpiceRequest<SocialModel, LannorenApi> {

    private final SocialModel socialModel;
    /**
     * True posts a new authentication; false deletes the one of socialModel.provider.
     */
    private final boolean link;

    public EndUserAuthLinkRequest(Context context, SocialModel socialModel, boolean link) {
        super(context, SocialModel.class, LannorenApi.class);
        this.socialModel = socialModel;
        this.link = link;
    }

    @Override
    public SocialModel loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        // Unlinking needs only the provider; uid and token are not sent.
        if (!link) {
            return getService().unlinkAuthentication(getApiVersion(), getAppUid(), socialModel.provider);
        }
        // The body is built as {"authentication": {"provider", "uid", "token"}}, the shape
        // linkAuthentication takes.
        JsonObject authentication = new JsonObject();
        authentication.addProperty("provider", socialModel.provider);
        authentication.addProperty("uid", socialModel.uid);
        authentication.addProperty("token", socialModel.token);
        JsonObject body = new JsonObject();
        body.add("authentication", authentication);
        return getService().linkAuthentication(getApiVersion(), getAppUid(), body);
    }
}
