/*
 * Tests CartController, the shared singleton that writes cart orders into RealmCart rows in the
 * default Realm. Orders are built from JSON with Gson, each line giving quantity, pack size and
 * stock, and passed to updateCart or updatePromoCart for a gadget. The tests then read the counts
 * back per gadget and per product. addProductCount changes single rows directly, and clearCart
 * removes them all.
 */
package com.lannoren.appmakerstorenative.managers;

import com.google.gson.Gson;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CartControllerTest {

    private Realm realm;
    private final CartController cart = CartController.getInstance();

    @Before
    public void setUp() {
        TestHost.start();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /** A line of the product; stock < 0 means not limited. */
    private static String line(long productId, int quantity, int stock, int inPack) {
        // stock < 0 gives remaining_quantity 0 with the not-limited flag true, while stock 0 gives
        // a sold-out line.
        return "{\"item_type\":\"product\",\"item_id\":" + productId + ",\"quantity\":" + quantity
                + ",\"product\":{\"id\":" + productId + ",\"quantity_in_pack\":" + inPack
                + ",\"remaining_quantity\":" + Math.max(stock, 0)
                + ",\"remaining_quantity_not_limited\":" + (stock < 0) + "}}";
    }

    private static TakeAwayOrder order(String widgets, String... lines) {
        return new Gson().fromJson("{\"widgets\":" + widgets + ",\"items\":[" + String.join(",", lines) + "]}",
                TakeAwayOrder.class);
    }

    @Test
    public void syncedCartCountsPerGadgetAndProduct() {
        cart.updateCart(order("[107,200]", line(1, 2, -1, 1), line(1, 3, -1, 1), line(2, 6, 4, 1),
                line(3, 1, 0, 1), line(4, 2, -1, 6)), realm, 107);

        // duplicate lines are summed, stock clamps, a sold-out line is skipped
        assertEquals(5, cart.getTotalProductCount(realm, 107, 1));
        // 6 asked for against a stock of 4 is clamped to 4.
        assertEquals(4, cart.getTotalProductCount(realm, 107, 2));
        assertEquals(0, realm.where(RealmCart.class).equalTo("productId", 3L).count());
        // Two packs of 6 make 12 in packs, but the totals below count them as 2, so 5 + 4 + 2 =
        // 11.
        assertEquals(12, cart.getTotalProductInPacksCount(realm, 107, 4));
        // every row carries all the order's widgets
        assertEquals(11, cart.getTotalCount(realm, 107));
        assertEquals(11, cart.getTotalCount(realm, 200));
        // Gadget 300 is not among the order's widgets, so it has no rows.
        assertEquals(0, cart.getTotalCount(realm, 300));

        // a later sync of the gadget replaces its rows
        cart.updateCart(order("[107]", line(2, 1, -1, 1)), realm, 107);
        assertEquals(1, cart.getTotalCount(realm, 107));
        // Widget 200 had only the rows of the first sync, and the replacement dropped them all.
        assertEquals(0, cart.getTotalCount(realm, 200));
    }

    @Test
    public void addingAndRemovingCountsAndPromoCarts() {
        cart.addProductCount(realm, 107, 1, 1, -2);
        // A negative count on an empty cart creates no row.
        assertEquals(0, realm.where(RealmCart.class).count());
        cart.addProductCount(realm, 107, 1, 1, 3);
        cart.addProductCount(realm, 107, 1, 2, -1);
        assertEquals(2, cart.getTotalCount(realm, 107));
        // 3 − 1 leaves 2, and the in-packs count of 4 is 2 × 2, the pack size of the later call.
        assertEquals(4, cart.getTotalProductInPacksCount(realm, 107, 1));

        cart.updatePromoCart(Arrays.asList(order("[107]", line(5, 1, -1, 1)), order("[107]", line(6, 2, -1, 1))),
                realm, 107);
        // The promo orders replace the gadget's rows: 1 + 2 = 3, and product 1 is gone.
        assertEquals(3, cart.getTotalCount(realm, 107));
        assertEquals(0, cart.getTotalProductCount(realm, 107, 1));

        cart.clearCart();
        // clearCart leaves no RealmCart row at all.
        assertEquals(0, realm.where(RealmCart.class).count());
    }
}
