/*
 * Binds stored photo items to grid cells whose layout root is an ImageView. Each cell loads the
 * original photo through Glider and reports taps, with the cell's position and item, to the
 * BaseRealmAdapter listener.
 */
package com.lannoren.appmakerstorenative.gadgets.photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.realm.RealmPhotoItem;
import com.lannoren.appmakerstorenative.utils.Glider;

/**
 * Grid cells of the gadget's photos; the position of a tapped cell is its index in the pager.
 */
public class PhotoMainFragmentAdapter extends BaseRealmAdapter<RealmPhotoItem> {

    public PhotoMainFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the cell needs
        // no extra view fields.
        return new RecyclerView.ViewHolder(getInflater().inflate(R.layout.fragment_gadget_photo_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final RealmPhotoItem item = getItem(position);
        Glider.show(getContext(), item.getPhoto().getOriginal(), (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // The position is read at tap time, so it matches the current list rather than
                    // the one at bind.
                    getOnItemClickListener().onItemClick(holder.getAdapterPosition(), item);
                }
            }
        });
    }
}
