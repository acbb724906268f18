/*
 * Declares the realmGet$/realmSet$ accessor pairs for a take-away product record: naming,
 * barcodes, category data, pricing, stock and per-order limits, paging counters, status,
 * sub-products and sized prices. Several quantities come in pairs, one as stored and one suffixed
 * ForCalculations or ForCalc. Each has its own accessor, so the two values can differ. Boxed
 * numbers and object links mark optional values, while primitive fields cannot be null.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.SubProduct;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus;

public interface RealmTakeAwayItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$barcode1();
    public void realmSet$barcode1(String value);
    public String realmGet$barcode2();
    public void realmSet$barcode2(String value);
    public String realmGet$vendor();
    public void realmSet$vendor(String value);
    /**
     * categoryId is a boxed Long, unlike the primitive ids, so a product may have no category.
     * categoryName is a separate String and is not tied to it by this interface.
     */
    public Long realmGet$categoryId();
    public void realmSet$categoryId(Long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public RealmList<RealmLong> realmGet$subGadgetIds();
    public void realmSet$subGadgetIds(RealmList<RealmLong> value);
    public Photo realmGet$photo();
    public void realmSet$photo(Photo value);
    /**
     * price and initialPrice are float values, while discount is a separate int, so any relation
     * between the three is kept by callers, not by storage.
     */
    public float realmGet$price();
    public void realmSet$price(float value);
    public float realmGet$initialPrice();
    public void realmSet$initialPrice(float value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$discount();
    public void realmSet$discount(int value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public int realmGet$quantityInPack();
    public void realmSet$quantityInPack(int value);
    public int realmGet$remainingQuantity();
    public void realmSet$remainingQuantity(int value);
    public int realmGet$remainingQuantityForCalculations();
    public void realmSet$remainingQuantityForCalculations(int value);
    /**
     * maxQuantityPerOrder is a nullable Integer, whereas its ForCalc counterpart is a primitive
     * int that cannot be null.
     */
    public Integer realmGet$maxQuantityPerOrder();
    public void realmSet$maxQuantityPerOrder(Integer value);
    public int realmGet$maxQuantityPerOrderForCalc();
    public void realmSet$maxQuantityPerOrderForCalc(int value);
    public int realmGet$itemsCount();
    public void realmSet$itemsCount(int value);
    public int realmGet$productsCount();
    public void realmSet$productsCount(int value);
    public int realmGet$totalPagesCount();
    public void realmSet$totalPagesCount(int value);
    /**
     * remainingQuantityNotLimited is stored apart from remainingQuantity, so the stock count still
     * holds a number while the flag is set.
     */
    public boolean realmGet$remainingQuantityNotLimited();
    public void realmSet$remainingQuantityNotLimited(boolean value);
    public Long realmGet$gadgetParentId();
    public void realmSet$gadgetParentId(Long value);
    public boolean realmGet$disabledInvoiceDiscount();
    public void realmSet$disabledInvoiceDiscount(boolean value);
    public TakeAwayStatus realmGet$status();
    public void realmSet$status(TakeAwayStatus value);
    public boolean realmGet$showPacksForOne();
    public void realmSet$showPacksForOne(boolean value);
    public int realmGet$remainingQuantityAlert();
    public void realmSet$remainingQuantityAlert(int value);
    public RealmList<SubProduct> realmGet$subproducts();
    public void realmSet$subproducts(RealmList<SubProduct> value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public RealmList<TakeAwayPrice> realmGet$pricedSizes();
    public void realmSet$pricedSizes(RealmList<TakeAwayPrice> value);
    /**
     * deletedAt is kept as a String, not as a long like updatedAt.
     */
    public String realmGet$deletedAt();
    public void realmSet$deletedAt(String value);
    public Long realmGet$addedWidgetId();
    public void realmSet$addedWidgetId(Long value);
}
