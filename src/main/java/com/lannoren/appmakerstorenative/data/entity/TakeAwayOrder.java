package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cart of a take-away session as the server holds it.
 */
public class TakeAwayOrder {

    public List<OrderItem> items;
    @SerializedName("tax_percent")
    public float taxPercent;
    @SerializedName("tax_is_included")
    public boolean taxIsIncluded;
    @SerializedName("tax_title")
    public String taxTitle;
    /**
     * The take-away widgets the order's products come from; may be null.
     */
    public List<Long> widgets;
}
