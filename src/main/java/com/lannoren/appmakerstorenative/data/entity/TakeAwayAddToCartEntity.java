/*
 * A Gson request body made of a session token plus one item. The item names a product, its
 * quantity, optional sub-product ids and an is_new flag, with fields mapped to snake_case JSON
 * names.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body of an add-to-cart call.
 */
public class TakeAwayAddToCartEntity {

    @SerializedName("api_session_token")
    public String apiSessionToken;
    public Item item;

    public static class Item {
        @SerializedName("product_id")
        public long productId;
        public int quantity;
        /**
         * May be null.
         */
        @SerializedName("sub_product_ids")
        public List<Long> subProductIds;
        @SerializedName("is_new")
        public boolean isNew;
    }
}
