/*
 * Keeps the local Realm cart of RealmCart rows in step with take-away orders and answers count
 * queries over it. updateCart and updatePromoCart each run one transaction that first deletes the
 * rows tagged with a gadget id. They then rebuild rows from the orders through addProducts, which
 * clamps quantities to stock and merges lines of the same product. addProductCount changes one
 * product's count in place, the getTotal methods sum the count column, and clearCart empties the
 * whole table.
 */
package com.lannoren.appmakerstorenative.managers;

import android.support.v4.util.LongSparseArray;

import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class CartController {

    /**
     * Created on the first getInstance call and shared from then on; the class holds no other
     * state.
     */
    private static CartController sInstance;

    public static CartController getInstance() {
        if (sInstance == null) {
            sInstance = new CartController();
        }
        return sInstance;
    }

    /**
     * A null cart leaves the stored rows untouched. Deleting and re-adding happen in the same
     * transaction, so the gadget's cart is never seen half rebuilt.
     */
    public void updateCart(TakeAwayOrder cart, Realm realm, long gadgetId) {
        if (cart != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    removeOldProducts(realm, gadgetId);
                    addProducts(cart, realm, gadgetId);
                }
            });
        }
    }

    private void removeOldProducts(Realm realm, long gadgetId) {
        // Matches rows whose addedWidgetIds list holds any RealmLong with this value, so a row
        // tagged with several widgets is removed whole when any one of them is the gadget.
        realm.where(RealmCart.class).equalTo("addedWidgetIds.value", gadgetId).findAll().deleteAllFromRealm();
    }

    private void addProducts(TakeAwayOrder cart, Realm realm, long gadgetId) {
        // An order with no items, or with a null widget list, writes nothing; after the earlier
        // delete this leaves the gadget with no rows.
        if (cart.items != null && !cart.items.isEmpty()
                && cart.widgets != null) {
            // Keyed by product id, it holds the running merged row per product for this one order
            // only, so merging never spans separate orders.
            LongSparseArray<RealmCart> mergedMap = new LongSparseArray<>();
            for (OrderItem item : cart.items) {
                RealmTakeAwayItem product = item.product;
                if (product != null) {
                    int quantity = item.quantity;
                    if (!product.isQuantityNotLimited()) { // если в остатке не безлимит
                        int maxProductsCount = product.getMaxAvailableQuantity();
                        if (maxProductsCount == 0) {
                            continue; // в остатке нет этого товара, пропускаем его
                        }
                        if (maxProductsCount < Integer.MAX_VALUE) {
                            // Earlier lines of the same product take from the same stock.
                            RealmCart merged = mergedMap.get(product.getId());
                            // Stock 5, first line asks 3, second asks 4: the second sees 5 - 3 = 2
                            // available and is cut to 2, for a merged count of 5. With stock used
                            // up, available is 0 and the line still goes on with quantity 0.
                            int available = maxProductsCount - (merged != null ? merged.getCount() : 0);
                            if (quantity > available) {
                                quantity = available;
                            }
                        } // иначе инт с лимитом, но лимит очень большой
                    }

                    RealmCart mapProduct = mergedMap.get(product.getId());
                    int newQuantity = quantity;
                    if (mapProduct != null) {
                        newQuantity = mapProduct.getCount() + quantity; // объединам товары одно гаджета
                    }

                    // The row is tagged with every widget id of the order, not with gadgetId, so a
                    // later removeOldProducts for gadgetId finds it only if the order's widgets
                    // include that id.
                    RealmList<RealmLong> addedWidgetIds = new RealmList<>();

                    for (Long widgetId : cart.widgets) {
                        addedWidgetIds.add(new RealmLong(widgetId));
                    }

                    RealmCart cartItem = new RealmCart(product.getId(), addedWidgetIds, newQuantity,
                            product.getQuantityInPack());
                    // Replaces the earlier entry for this product, so only the last built row,
                    // carrying the summed count, gets written.
                    mergedMap.put(product.getId(), cartItem);
                }
            }

            // Rows are written after the loop, once per product, in ascending product id order of
            // the sparse array.
            for (int i = 0; i < mergedMap.size(); i++) {
                RealmCart realmCart = mergedMap.valueAt(i);
                realm.insertOrUpdate(realmCart);
            }
        }
    }

    public void updatePromoCart(final List<TakeAwayOrder> carts, Realm realm, final long gadgetId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                removeOldProducts(realm, gadgetId);
                // One delete covers all orders; each element's fields are read directly, so
                // elements must be non-null.
                for (TakeAwayOrder cart : carts) {
                    addProducts(cart, realm, gadgetId);
                }
            }
        });
    }

    public int getTotalCount(Realm realm, long gadgetId) {
        // Sums count over rows tagged with gadgetId; Realm returns a Number, narrowed here to int.
        return realm.where(RealmCart.class).equalTo("addedWidgetIds.value", gadgetId).sum("count").intValue();
    }

    public int getTotalProductCount(Realm realm, long gadgetId, long productId) {
        // Filters only on productId, so it sums the product's count across rows from all gadgets.
        return realm.where(RealmCart.class).equalTo("productId", productId).sum("count").intValue();
    }

    public int getTotalProductInPacksCount(Realm realm, long gadgetId, long productId) {
        int count = 0;
        List<RealmCart> carts = realm.where(RealmCart.class).equalTo("productId", productId).findAll();
        for (RealmCart cart : carts) {
            // Adds each row's own getTotalCount rather than the raw count column, again across all
            // gadgets.
            count += cart.getTotalCount();
        }
        return count;
    }

    public void clearCart() {
        // Runs on a fresh default instance that RealmUtils closes afterwards, and removes every
        // cart row for all gadgets.
        RealmUtils.executeSingleTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(RealmCart.class);
            }
        });
    }


    public void addProductCount(final Realm realm, final long gadgetId, final long productId,
                                final int quantityInPack, final int addedCount) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Takes the first row for the product, whichever gadget tagged it.
                RealmCart cart = realm.where(RealmCart.class).equalTo("productId", productId).findFirst();
                if (cart == null) {
                    // A missing row is created only for a positive delta, tagged with this gadget
                    // alone; a zero or negative delta on a missing row does nothing.
                    if (addedCount > 0) {
                        RealmList<RealmLong> addedWidgetIds = new RealmList<>();
                        addedWidgetIds.add(new RealmLong(gadgetId));
                        cart = new RealmCart(productId, addedWidgetIds, addedCount, quantityInPack);
                        realm.insertOrUpdate(cart);
                    }
                } else {
                    cart.setQuantityInPack(quantityInPack);
                    // The delta may be negative, and the row stays even when its count drops to
                    // zero or below; count 2 with addedCount -3 gives -1.
                    cart.setCount(cart.getCount() + addedCount);
                }
            }
        });

    }
}
