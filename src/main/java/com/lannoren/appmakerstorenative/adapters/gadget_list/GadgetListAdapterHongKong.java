package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;

/**
 * Default theme: a vertical list of rounded rows. A row is bound and drawn as theme2's tile (same
 * rounded shape and colours); only its layout differs.
 */
public class GadgetListAdapterHongKong extends GadgetListAdapterMonteCarlo {

    public GadgetListAdapterHongKong(Context context) {
        super(context);
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_hong_kong, parent, false));
    }
}
