package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The local cart row of one product: how many packs are in the cart and which take-away widgets
 * the product was added from.
 */
public class RealmCart extends RealmObject {

    /**
     * The product id is the key, so insertOrUpdate replaces the product's earlier row.
     */
    @PrimaryKey
    private long productId;
    private RealmList<RealmLong> addedWidgetIds;
    private int count;
    private int quantityInPack;

    /**
     * Realm requires a no-argument constructor.
     */
    public RealmCart() {}

    public RealmCart(long productId, RealmList<RealmLong> addedWidgetIds, int count, int quantityInPack) {
        this.productId = productId;
        this.addedWidgetIds = addedWidgetIds;
        this.count = count;
        this.quantityInPack = quantityInPack;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setQuantityInPack(int quantityInPack) {
        this.quantityInPack = quantityInPack;
    }

    /**
     * The number of single products, for example 3 packs of 6 give 18.
     */
    public int getTotalCount() {
        return count * quantityInPack;
    }
}
