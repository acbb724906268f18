package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a cart update call.
 */
public class TakeAwayUpdateCartEntity {

    @SerializedName("api_session_token")
    public String apiSessionToken;
}
