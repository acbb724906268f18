/*
 * Lays out adapter positions as header, gadget rows, then footer, with the header and footer each
 * present only when its view is set. getItemViewType derives the type from the position and these
 * counts. onCreateViewHolder wraps the fixed header or footer view, or asks the subclass for a
 * gadget row. onBindViewHolder passes only gadget rows to the subclass, with the header offset
 * removed.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gadget list with the header view as the first row and the footer view as the last, when set.
 */
public abstract class HeaderFooterGadgetListBaseAdapter extends GadgetListBaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public HeaderFooterGadgetListBaseAdapter(Context context) {
        super(context);
    }

    private int getHeaderCount() {
        return getHeaderView() == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: with a header, a footer and 4 gadgets there are 6 positions: 0 header, 1 to 4
        // gadgets, 5 footer.
        return getHeaderCount() + getDataCount() + (getFooterView() == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // Any position past the gadgets is the footer; getItemCount adds such a position only when
        // a footer view is set.
        if (position >= getHeaderCount() + getDataCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new FixedViewHolder(getHeaderView());
            case TYPE_FOOTER:
                return new FixedViewHolder(getFooterView());
            default:
                return getItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as given and get no binding.
        if (getItemViewType(position) == TYPE_ITEM) {
            onBindItemViewHolder(holder, position - getHeaderCount());
        }
    }

    /**
     * Holds the one header or footer view instance given to the adapter.
     */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View view) {
            super(view);
        }
    }
}
