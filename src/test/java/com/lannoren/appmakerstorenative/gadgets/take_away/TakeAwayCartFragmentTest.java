/*
 * Tests the take-away cart screen of gadget 107 end to end. Products are put into the server cart
 * with TakeAwayAddToCartRequest and the gadget is opened through TestHost. The tests then read the
 * RecyclerView rows, the tax and total texts, the count badge and the counts CartController keeps
 * in Realm. Clicks go through click, which idles the main looper so the adapter and totals have
 * changed before they are read. Server state is read back with TakeAwayShowCartItemsRequest and
 * polled with waitFor, since changes reach the server only later.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddToCartRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest;
import com.lannoren.appmakerstorenative.managers.CartController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayCartFragmentTest {

    private static final long TAKE_AWAY = 107;

    private Application app;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        app = TestHost.start();
        TestHost.loadContent();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Each call adds one cart line; its sub-products then show as rows of their own under the
     * product, as Oat milk does under Coffee.
     */
    private void add(long productId, int quantity, Long... subProductIds) throws Exception {
        TakeAwayAddToCartEntity entity = new TakeAwayAddToCartEntity();
        entity.item = new TakeAwayAddToCartEntity.Item();
        entity.item.productId = productId;
        entity.item.quantity = quantity;
        // With no sub-product ids, varargs passes an empty array, so the entity carries an empty
        // list, not null.
        entity.item.subProductIds = Arrays.asList(subProductIds);
        TestHost.run(new TakeAwayAddToCartRequest(app, TAKE_AWAY, entity));
    }

    /** Opens the take-away gadget as the home screen does, and waits until the cart has loaded. */
    private static GadgetActivity openCart(long gadgetId) throws Exception {
        GadgetActivity activity = TestHost.openGadget("take_away", gadgetId).get();
        TestHost.waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    private static RecyclerView rows(GadgetActivity activity) {
        // RecyclerView creates view holders only during layout, so it is measured 1080 px wide
        // with unbounded height and laid out in full; otherwise findViewHolderForAdapterPosition
        // could return null.
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rvProducts);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static View row(GadgetActivity activity, int position, int id) {
        // Positions count adapter rows, so a sub-product takes a position of its own right after
        // its product.
        return rows(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(GadgetActivity activity, int position, int id) {
        return ((TextView) row(activity, position, id)).getText().toString();
    }

    private static String text(GadgetActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        TestHost.idle();
    }

    private TakeAwayOrder serverCart() throws Exception {
        return TestHost.run(new TakeAwayShowCartItemsRequest(app, TAKE_AWAY));
    }

    @Test
    public void addedProductsShowWithTaxAndTotalAndGoOnToTheOrder() throws Exception {
        add(7101, 2, 7901L);
        add(7202, 1);
        GadgetActivity activity = openCart(TAKE_AWAY);

        assertEquals(3, rows(activity).getAdapter().getItemCount());
        assertEquals("Coffee", text(activity, 0, R.id.tvName));
        assertEquals("Oat milk", text(activity, 1, R.id.tvName));
        assertEquals("Croissant", text(activity, 2, R.id.tvName));
        // 2 x 35 + 2 x 5 + 25, with 25 % VAT inside the prices
        assertEquals("VAT 25.0%: 21.00 NOK", text(activity, R.id.take_away_tax));
        assertEquals("Total: 105.00 NOK", text(activity, R.id.take_away_total));
        // 3 is 2 coffees plus 1 croissant; the oat milk sub-product is not counted on its own.
        assertEquals("3", text(activity, R.id.tvCount));
        assertEquals(3, CartController.getInstance().getTotalCount(realm, TAKE_AWAY));

        click(activity.findViewById(R.id.button_continue));
        Fragment order = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(order instanceof TakeAwayProcessOrderFragment);
        assertEquals(3, ((ViewGroup) order.getView().findViewById(R.id.llOrderLines)).getChildCount());
        assertEquals("Total: 105.00 NOK", ((TextView) order.getView().findViewById(R.id.tvOrderTotal)).getText().toString());
    }

    @Test
    public void quantitiesStayWithinStockSurviveReopeningAndSoldOutLinesAreDropped() throws Exception {
        // Tea is asked for 5 and shows 2, so its stock caps it at 2 (2 × 30 = 60.00), and 7201
        // gets no row at all, being sold out.
        add(7102, 5);
        add(7201, 1);
        GadgetActivity activity = openCart(TAKE_AWAY);

        assertEquals(1, rows(activity).getAdapter().getItemCount());
        assertEquals("Tea", text(activity, 0, R.id.tvName));
        assertEquals("2", text(activity, 0, R.id.tvQuantity));
        assertEquals("Total: 60.00 NOK", text(activity, R.id.take_away_total));
        assertEquals(2, CartController.getInstance().getTotalProductCount(realm, TAKE_AWAY, 7102));

        // Plus at the stock limit leaves the quantity at 2.
        click(row(activity, 0, R.id.btnPlus));
        assertEquals("2", text(activity, 0, R.id.tvQuantity));
        click(row(activity, 0, R.id.btnMinus));
        assertEquals("1", text(activity, 0, R.id.tvQuantity));
        assertEquals("Total: 30.00 NOK", text(activity, R.id.take_away_total));
        assertEquals("1", text(activity, R.id.tvCount));
        assertEquals(1, CartController.getInstance().getTotalProductCount(realm, TAKE_AWAY, 7102));
        // Minus at 1 does not go down to 0; only btnRemove takes a line away.
        click(row(activity, 0, R.id.btnMinus));
        assertEquals("1", text(activity, 0, R.id.tvQuantity));

        // The changed quantity reached the server, so the cart opened again shows it.
        TestHost.waitFor(() -> serverCart().items.get(0).quantity == 1);
        assertEquals("1", text(openCart(TAKE_AWAY), 0, R.id.tvQuantity));
    }

    @Test
    public void removedLinesLeaveTheTotalsTheLocalCountAndTheServerCart() throws Exception {
        // Coffee 35 plus one 7902 sub-product at 8 plus the croissant at 25 makes 68; removing row
        // 1, the sub-product, leaves 60.
        add(7101, 1, 7902L);
        add(7202, 1);
        GadgetActivity activity = openCart(TAKE_AWAY);
        assertEquals("Total: 68.00 NOK", text(activity, R.id.take_away_total));

        click(row(activity, 1, R.id.btnRemove));
        assertEquals(2, rows(activity).getAdapter().getItemCount());
        assertEquals("Total: 60.00 NOK", text(activity, R.id.take_away_total));
        // The coffee stays in the server cart; only its sub-product list empties.
        TestHost.waitFor(() -> serverCart().items.get(0).subProducts.isEmpty());

        click(row(activity, 0, R.id.btnRemove));
        // With the coffee removed, the croissant moves up to position 0 and is all the total
        // holds.
        assertEquals("Croissant", text(activity, 0, R.id.tvName));
        assertEquals("Total: 25.00 NOK", text(activity, R.id.take_away_total));
        assertEquals(0, CartController.getInstance().getTotalProductCount(realm, TAKE_AWAY, 7101));

        click(row(activity, 0, R.id.btnRemove));
        // With the last line gone, the bottom bar hides and the empty text shows.
        assertEquals(View.GONE, activity.findViewById(R.id.llBottomContainer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
        TestHost.waitFor(() -> serverCart().items.isEmpty());
    }

    @Test
    public void aFailedLoadShowsTheServerMessage() throws Exception {
        // The server knows no take-away 101, so the screen shows the server's own error text and
        // keeps the bottom bar hidden.
        GadgetActivity activity = openCart(101);
        TestHost.waitFor(() -> TestHost.shows(activity.getWindow().getDecorView(), "Widget 101 not found"));
        assertEquals(View.GONE, activity.findViewById(R.id.llBottomContainer).getVisibility());
    }
}
