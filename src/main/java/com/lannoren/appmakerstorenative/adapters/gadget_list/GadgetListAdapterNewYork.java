package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;

/**
 * theme3: a horizontal strip of fixed-size tiles. The header and footer are part of the
 * fragment's layout, so this adapter shows gadget rows only.
 */
public class GadgetListAdapterNewYork extends GadgetListBaseAdapter {

    public GadgetListAdapterNewYork(Context context) {
        super(context);
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_new_york, parent, false);
        return new PlainRowViewHolder(view, view.findViewById(R.id.llContainer));
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPlainRow((PlainRowViewHolder) viewHolder, position);
    }
}
