package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

/**
 * Asks the owner of a protected app for access for the e-mail address; the body is the one of
 * the password reset, {"end_user": {"email": email}}.
 */
public class RequestAccessRequest extends RestorePasswordRequest {

    public RequestAccessRequest(Context context, String email) {
        super(context, email);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        return getService().requestAccess(getApiVersion(), getAppUid(), body);
    }
}
