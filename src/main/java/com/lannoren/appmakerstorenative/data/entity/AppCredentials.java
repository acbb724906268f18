package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The app's sign-in credentials from the server.
 */
public class AppCredentials {

    @SerializedName("facebook_app_id")
    public String facebookAppId;
    @SerializedName("domain_facebook_app_id")
    public String domainFacebookAppId;
}
