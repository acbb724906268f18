/*
 * Shows gadgets as plain-colour rows between the optional header and footer rows of its parent
 * class. It inflates one layout per row and leaves colouring, text and clicks to the shared
 * plain-row binding.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;

/**
 * Theme for any unknown theme name: a vertical list of plain square rows.
 */
public class GadgetListAdapterLondon extends HeaderFooterGadgetListBaseAdapter {

    public GadgetListAdapterLondon(Context context) {
        super(context);
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_london, parent, false);
        // The whole inflated row is the tile, so the full row is coloured and clickable.
        return new PlainRowViewHolder(view, view);
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // position is already a data index, because the parent removes the header offset.
        bindPlainRow((PlainRowViewHolder) viewHolder, position);
    }
}
