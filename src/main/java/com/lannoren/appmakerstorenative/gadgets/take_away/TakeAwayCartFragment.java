/*
 * Shows the take-away cart: once the view exists it fetches the order from the server, passes it
 * to CartController, trims each line to the available stock and gives product and sub-product rows
 * to a CartAdapter. The adapter's callback drives the rest. Removals and quantity changes update
 * the in-memory order, adjust the local count and send a request to the server, and each
 * recalculation rewrites the tax, the total and the count badge. mTakeAwayOrder is shared by that
 * callback, by the totals and by the continue button, which hands it to the order-processing
 * screen. The button bar is hidden while loading and stays hidden when progress stops on the empty
 * or failure path.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.util.LongSparseArray;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.CartAdapter;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayRemoveItemFromCartRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayUpdateCartItemsRequest;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.octo.android.robospice.request.SpiceRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Take Away gadget Cart fragment
 */
public class TakeAwayCartFragment extends TakeAwayBaseFragment implements View.OnClickListener {
    static final String GADGET_ID = "gadget_id";
    public final static String TAG = "TakeAwayCartFragment";

    private TextView mTaxView;
    private TextView mTotalView;
    private RecyclerView rvProducts;
    private ViewGroup mButtonBar;
    /**
     * Last non-empty order received. While it is null, calcAndSetTotal returns 0 without touching
     * any view.
     */
    private TakeAwayOrder mTakeAwayOrder;
    /**
     * Quantity of each main line by itemId, recorded after stock trimming and rebuilt on every
     * response. A removed line subtracts exactly this amount from the local count.
     */
    private LongSparseArray<Integer> mOriginalProductCounts;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onOptionsItemSelected receives the home button.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_gadget_take_away_cart, container, false);
        mTaxView = (TextView) rootView.findViewById(R.id.take_away_tax);
        mTotalView = (TextView) rootView.findViewById(R.id.take_away_total);
        rvProducts = (RecyclerView) rootView.findViewById(R.id.rvProducts);
        mButtonBar = (ViewGroup) rootView.findViewById(R.id.llBottomContainer);
        rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        rvProducts.setNestedScrollingEnabled(false);

        rootView.findViewById(R.id.button_continue).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The load starts only after the views exist, because startProgress hides mButtonBar and
        // processCartResponse fills rvProducts.
        initAndStartRequest();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity is attached. Hiding the custom view lets the plain title set
        // below show in the action bar.
        initActionBar();
    }

    private void initActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (bar != null) {
                bar.setDisplayShowCustomEnabled(false);
            }
        }
        ActionBarUtils.setTitle(getActivity(), getString(R.string.take_away_cart));
    }

    /**
     * Shows progress and asks the server for this gadget's cart. A successful response replaces
     * the adapter and the recorded counts.
     */
    public void initAndStartRequest() {
        startProgress();
        TakeAwayShowCartItemsRequest request = new TakeAwayShowCartItemsRequest(getActivity(),
                getGadgetId());

        getSpiceManager().execute(request, new BaseErrorRequestListener<TakeAwayOrder>(getActivity()) {
            @Override
            public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                // The listener can fire after the view is gone. In that case nothing is shown and
                // progress is not stopped.
                if (getView() != null) {
                    Snackbar.make(getView(), errorResponse.error.message, Snackbar.LENGTH_LONG).show();
                    stopProgress(true);
                }
            }

            @Override
            public void onRequestSuccess(TakeAwayOrder takeAwayOrder) {
                // A response that arrives after the fragment is detached is dropped before the
                // local cart is touched.
                if (!isAdded()) {
                    return;
                }
                // The local cart receives the response before processCartResponse trims quantities
                // and removes sold-out lines.
                CartController.getInstance().updateCart(takeAwayOrder, getRealm(), getGadgetId());
                processCartResponse(takeAwayOrder);
            }
        });
    }


    private void processCartResponse(TakeAwayOrder takeAwayOrder) {
        // A null or empty order leaves the previous order and adapter in place and hides the
        // button bar, so an empty cart cannot be continued.
        if (takeAwayOrder == null || takeAwayOrder.items == null || takeAwayOrder.items.isEmpty()) {
            stopProgress(true);
            return;
        }

        mTakeAwayOrder = takeAwayOrder;
        mOriginalProductCounts = new LongSparseArray<>();

        List<CartAdapter.CartItem> cartItems = new ArrayList<>();
        // An explicit iterator lets sold-out lines be removed from the order while it is being
        // walked.
        Iterator<OrderItem> iterator = takeAwayOrder.items.iterator();
        while (iterator.hasNext()) {
            OrderItem item = iterator.next();
            // Stays null for a line without a product, and all of that line's rows then carry a
            // null id.
            Long gadgetId = null;
            if (item.product != null) {
                gadgetId = item.product.getAddedWidgetId();
                if (!item.product.isQuantityNotLimited()) {
                    // Integer.MAX_VALUE counts as no cap. With stock 3, a quantity of 5 becomes 3
                    // and a quantity of 2 stays 2.
                    int maxAvailableQuantity = item.product.getMaxAvailableQuantity();
                    if (maxAvailableQuantity == 0) {
                        //остаток на складе == 0! удаляем товар!
                        iterator.remove();
                        continue;
                    } else if (maxAvailableQuantity < Integer.MAX_VALUE) {
                        if (item.quantity > maxAvailableQuantity) {// уменьшаем кол-во, разрешенное в корзине
                            item.quantity = maxAvailableQuantity;
                        }
                    }
                }
            }


            // Recorded after trimming, so removing that line later subtracts 3, not 5.
            mOriginalProductCounts.put(item.itemId, item.quantity);
            // type 1 is the product itself, type 2 its sub-products
            cartItems.add(new CartAdapter.CartItem(1, item, gadgetId, item.itemId));
            if (item.subProducts != null) {
                for (OrderItem subProduct : item.subProducts) {
                    // Sub-product rows carry the parent's gadget id and the parent's itemId rather
                    // than their own.
                    cartItems.add(new CartAdapter.CartItem(2, subProduct, gadgetId, item.itemId));
                }
            }
        }
        // The totals are worked out after the stock checks, from the lines as shown. The
        // adapter's recalculate callback refreshes them later.
        calcAndSetTotal();
        // A fresh adapter is built for each response, so no rows from an earlier load remain.
        final CartAdapter adapter = new CartAdapter(getActivity(), getRealm());
        adapter.setData(cartItems);
        rvProducts.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setCartCallback(new CartAdapter.CartCallback() {
            @Override
            public void onCartItemRemoved(CartAdapter.CartItem cartItem) {
                OrderItem orderItem = cartItem.getOrderItem();
                boolean isMainItem = cartItem.getType() == 1;
                // Only a main product leaves the order list here; the adapter has already taken a
                // removed sub-product out of its parent's list.
                if (isMainItem) {
                    mTakeAwayOrder.items.remove(orderItem);
                }
                Integer productCount = mOriginalProductCounts.get(orderItem.itemId);
                // The local count only changes for main products that were seen when this response
                // was processed and that came with their product.
                if (isMainItem && productCount != null && orderItem.product != null) {
                    CartController.getInstance()
                            .addProductCount(getRealm(), getGadgetId(), orderItem.product.getId(),
                                    orderItem.product.getQuantityInPack(),
                                    -productCount);
                }
                // The server removal is sent for sub-products too, using the sub-product's own
                // itemType and itemId.
                startRemoveRequest(cartItem.getOrderItem());
                // Removing the last main product hides the button bar, so an emptied cart cannot
                // be continued.
                if (isMainItem && mTakeAwayOrder.items.isEmpty()){
                    stopProgress(true);
                }
            }

            @Override
            public void onQuantityChanged(OrderItem orderItem) {
                // Only the id, type and new quantity are sent. The local product count is not
                // changed here.
                TakeAwayUpdateCartEntity entity = new TakeAwayUpdateCartEntity();
                entity.itemId = orderItem.itemId;
                entity.itemType = orderItem.itemType;
                entity.quantity = orderItem.quantity;
                startCartRequest(new TakeAwayUpdateCartItemsRequest(getActivity(), getGadgetId(), entity));
            }

            @Override
            public void recalculate() {
                calcAndSetTotal();
            }
        });
        stopProgress(false);

    }

    private void startRemoveRequest(OrderItem orderItem) {
        TakeAwayRemoveItemFromCartRequest request = new TakeAwayRemoveItemFromCartRequest(getActivity(),
                getGadgetId(), orderItem.itemType, orderItem.itemId);
        startCartRequest(request);
    }

    /**
     * Sends a change of the server cart: a removed line or a new quantity.
     */
    private void startCartRequest(SpiceRequest<Void> request) {
        // Error and no-network handling comes from BaseErrorRequestListener. Success needs no work
        // because the screen was already updated locally.
        getSpiceManager().execute(request, new BaseErrorRequestListener<Void>(getActivity()){

            @Override
            public void onRequestFailure(int httpStatus, ErrorResponse errorResponse) {
                super.onRequestFailure(httpStatus, errorResponse);
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            public void onRequestSuccess(Void result) {
            }
        });
    }

    /**
     * Sums the price of each main line and sub-product line, then shows the tax, the total and the
     * activity's count badge. Returns the number of lines including sub-products. Example: 2×5.00
     * plus 1×3.00 with a 1×1.00 sub-product gives 14.00 and returns 3.
     */
    private int calcAndSetTotal() {
        if (mTakeAwayOrder == null) {
            return 0;
        }
        int countOfAllItems = 0;
        List<OrderItem> orderItemList = mTakeAwayOrder.items;
        float taxPercent = mTakeAwayOrder.taxPercent;
        boolean taxIsAdded = !mTakeAwayOrder.taxIsIncluded;
        float totalPrice = 0;
        int totalItemsCount=0;
        for (OrderItem orderItem : orderItemList) {
            countOfAllItems++;
            // The badge counts units of main products only. Sub-products add to the price and the
            // line count but not to the badge.
            totalItemsCount+=orderItem.quantity;
            totalPrice += orderItem.price * orderItem.getQuantity();
            if (orderItem.subProducts != null) {
                for (OrderItem subOrderItem : orderItem.subProducts) {
                    countOfAllItems++;
                    totalPrice += subOrderItem.price * subOrderItem.quantity;
                }
            }
        }

        // The badge lives in the activity's layout and is skipped when that layout has none.
        TextView tvCount = (TextView) getActivity().findViewById(R.id.tvCount);

        if (tvCount != null) {
            if (totalItemsCount > 0) {
                tvCount.setText(String.valueOf(totalItemsCount));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }

        // When the tax is zero or less, the tax view is left in its current state.
        if (taxPercent > 0) {
            mTaxView.setVisibility(View.VISIBLE);
            String taxTitle = mTakeAwayOrder.taxTitle;
            if (TextUtils.isEmpty(taxTitle)) {
                taxTitle = getString(R.string.take_away_including_tax_label);
            }
            taxPercent = mTakeAwayOrder.taxPercent;
            // counting tax
            float minusTax = taxIsAdded ? (taxPercent / 100) * totalPrice : (totalPrice * taxPercent) / (100 + taxPercent);
            mTaxView.setText(taxTitle + " " + taxPercent + "%: " + String.format(Locale.US, "%.2f", minusTax) + " " + currency);
        }

        // Tax is added to the total only when it is not already included, so 14.00 becomes 15.40
        // with an added 10%.
        if (taxIsAdded) { // usual tax for all orders
            totalPrice = totalPrice + ((taxPercent / 100) * totalPrice);
        }

        // Locale.US keeps a dot as the decimal separator on every device.
        String priceStr = String.format(Locale.US, "%.2f", totalPrice);
        String totalPriceWithText = getString(R.string.take_away_total, priceStr) + " " + currency;
        mTotalView.setText(totalPriceWithText);
        return countOfAllItems;
    }

    @Override
    public void startProgress() {
        super.startProgress();
        mButtonBar.setVisibility(View.GONE);
    }

    @Override
    public void stopProgress(boolean stopAnimIfRunning) {
        super.stopProgress(stopAnimIfRunning);
        // true is passed on the empty and failure paths and keeps the bar hidden. false shows the
        // bar once the cart is displayed.
        mButtonBar.setVisibility(stopAnimIfRunning ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_continue:
                // The new screen receives this fragment's own arguments and the stock-trimmed
                // order.
                Fragment fragment = TakeAwayProcessOrderFragment.newInstance(getArguments(), mTakeAwayOrder);

                // Because of the back stack entry, going back recreates this view, and
                // onViewCreated reloads the cart.
                getActivity().getSupportFragmentManager()
                        .beginTransaction().replace(R.id.container, fragment, "tag_fragment_process_order")
                        .addToBackStack(null)
                        .commit();
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button behaves like back.
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
