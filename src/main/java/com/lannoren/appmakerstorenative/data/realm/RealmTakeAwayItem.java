package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * A product or a category of a take-away gadget.
 */
public class RealmTakeAwayItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    private long gadgetId;
    private String name;
    private String subtitle;
    private String barcode1;
    private String barcode2;
    private String vendor;
    @SerializedName("category_id")
    private Long categoryId;
    private String description;
    @SerializedName("sub_gadget_ids")
    private RealmList<RealmLong> subGadgetIds;
    private Photo photo;
    private float price;
    @SerializedName("initial_price")
    private float initialPrice;
    @SerializedName("category_name")
    private String categoryName;
    private String type;
    private int discount;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("quantity_in_pack")
    private int quantityInPack;
    @SerializedName("remaining_quantity")
    private int remainingQuantity;
    @SerializedName("remaining_quantity_for_calculations")
    private int remainingQuantityForCalculations;
    /**
     * Null when the shop sets no limit per order.
     */
    @SerializedName("max_quantity_per_order")
    private Integer maxQuantityPerOrder;
    @SerializedName("max_quantity_per_order_for_calc")
    private int maxQuantityPerOrderForCalc;
    @SerializedName("items_count")
    private int itemsCount;
    @SerializedName("products_count")
    private int productsCount;
    /**
     * Worked out on the device from itemsCount.
     */
    private int totalPagesCount;
    @SerializedName("remaining_quantity_not_limited")
    private boolean remainingQuantityNotLimited;
    @SerializedName("gadget_parent_id")
    private Long gadgetParentId;
    @SerializedName("disabled_invoice_discount")
    private boolean disabledInvoiceDiscount;
    private TakeAwayStatus status;
    @SerializedName("show_packs_for_one")
    private boolean showPacksForOne;
    @SerializedName("remaining_quantity_alert")
    private int remainingQuantityAlert;
    private RealmList<SubProduct> subproducts;
    private int position;
    @SerializedName("priced_sizes")
    private RealmList<TakeAwayPrice> pricedSizes;
    @SerializedName("deleted_at")
    private String deletedAt;
    @SerializedName("added_widget_id")
    private Long addedWidgetId;

    public long getId() {
        return id;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void setTotalPagesCount(int totalPagesCount) {
        this.totalPagesCount = totalPagesCount;
    }

    public int getQuantityInPack() {
        return quantityInPack;
    }

    public Long getAddedWidgetId() {
        return addedWidgetId;
    }

    public boolean isQuantityNotLimited() {
        return remainingQuantityNotLimited;
    }

    /**
     * The most that may be ordered: the remaining stock, lowered to the per-order limit when there
     * is one. 0 means out of stock. Only meaningful when the stock is limited.
     */
    public int getMaxAvailableQuantity() {
        int max = remainingQuantity;
        if (maxQuantityPerOrder != null && maxQuantityPerOrder < max) {
            max = maxQuantityPerOrder;
        }
        return Math.max(max, 0);
    }

    /**
     * Deletes the photo, sub-gadget ids, status, sub-products and priced sizes. The item itself
     * stays for the caller to remove.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(photo);
        subGadgetIds.deleteAllFromRealm();
        RealmUtils.deleteNotNull(status);
        subproducts.deleteAllFromRealm();
        pricedSizes.deleteAllFromRealm();
    }

    /**
     * One page of items from the catalogue calls.
     */
    public static class TakeAwayGadgetItemWrapper {
        public List<RealmTakeAwayItem> items;
    }
}
