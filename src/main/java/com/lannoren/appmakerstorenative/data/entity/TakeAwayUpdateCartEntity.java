package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a cart update call: the new quantity of one cart line.
 */
public class TakeAwayUpdateCartEntity {

    @SerializedName("api_session_token")
    public String apiSessionToken;
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("item_type")
    public String itemType;
    public int quantity;
}
