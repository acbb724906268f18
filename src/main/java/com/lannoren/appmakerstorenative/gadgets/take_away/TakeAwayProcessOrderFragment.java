/*
 * Shows a take-away order that newInstance passes as JSON in the arguments. onCreateView parses
 * the order back and adds one text row per item and per sub-product into llOrderLines. It sums the
 * row amounts, adds tax when the order says tax is not included, and shows the total with two
 * decimals followed by the currency the base class read in onCreate. The title is set once the
 * activity exists.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

import java.util.Locale;

/**
 * The order a take-away cart goes on with: its lines and total. Sending the order is not part of
 * this build, so the screen only shows it.
 */
public class TakeAwayProcessOrderFragment extends TakeAwayBaseFragment {

    private static final String ARG_ORDER = "order";

    /**
     * @param args the cart's arguments (gadget_id); they are copied, not changed
     */
    public static Fragment newInstance(Bundle args, TakeAwayOrder order) {
        Bundle arguments = new Bundle(args);
        // Stored as a JSON string, which a Bundle can hold without the order type being
        // Parcelable.
        arguments.putString(ARG_ORDER, new Gson().toJson(order));
        TakeAwayProcessOrderFragment fragment = new TakeAwayProcessOrderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gadget_take_away_process_order, container, false);
        ViewGroup lines = (ViewGroup) rootView.findViewById(R.id.llOrderLines);
        TakeAwayOrder order = new Gson().fromJson(getArguments().getString(ARG_ORDER), TakeAwayOrder.class);
        float total = 0;
        // Sub-products become rows of their own and add to the same total; order.items must not be
        // null here.
        for (OrderItem item : order.items) {
            total += addLine(inflater, lines, item);
            if (item.subProducts != null) {
                for (OrderItem subProduct : item.subProducts) {
                    total += addLine(inflater, lines, subProduct);
                }
            }
        }
        // Tax that is not in the prices comes on top.
        if (!order.taxIsIncluded) {
            // Example: rows summing to 20.00 at taxPercent 8 give 20 + 1.6 = 21.60.
            total += total * order.taxPercent / 100;
        }
        ((TextView) rootView.findViewById(R.id.tvOrderTotal)).setText(
                getString(R.string.take_away_total, String.format(Locale.US, "%.2f", total)) + " " + currency);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarUtils.setTitle(getActivity(), getString(R.string.take_away_order));
    }

    /**
     * Adds "quantity × name   amount" and returns the amount.
     */
    private float addLine(LayoutInflater inflater, ViewGroup lines, OrderItem item) {
        // Example: price 2.5 times quantity 3 gives 7.50, always with a dot as decimal separator
        // because of Locale.US.
        float amount = item.price * item.quantity;
        TextView line = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, lines, false);
        line.setText(getString(R.string.take_away_order_line, item.quantity, item.name,
                String.format(Locale.US, "%.2f", amount)));
        lines.addView(line);
        return amount;
    }
}
