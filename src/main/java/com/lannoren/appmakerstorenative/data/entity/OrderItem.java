package com.lannoren.appmakerstorenative.data.entity;

import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One line of a take-away order: a product, or a sub-product of one.
 */
public class OrderItem {

    /**
     * May be null.
     */
    public RealmTakeAwayItem product;
    public int quantity;
    @SerializedName("item_id")
    public long itemId;
    /**
     * Names the kind of line when it is removed from the cart, for example "product".
     */
    @SerializedName("item_type")
    public String itemType;
    public float price;
    public String name;
    /**
     * May be null.
     */
    @SerializedName("sub_products")
    public List<OrderItem> subProducts;

    public int getQuantity() {
        return quantity;
    }
}
