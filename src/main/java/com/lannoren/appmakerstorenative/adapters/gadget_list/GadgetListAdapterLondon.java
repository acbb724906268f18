package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

/**
 * Theme for any unknown theme name: a vertical list of plain square rows.
 */
public class GadgetListAdapterLondon extends HeaderFooterGadgetListBaseAdapter {

    public GadgetListAdapterLondon(Context context) {
        super(context);
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_london, parent, false));
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final RealmGadget gadget = getItem(position);
        holder.tvTitle.setText(gadget.getTitle());
        setTextViewStyle(holder.tvTitle);
        applyTransparency(holder.itemView);
        setEventsCounter(gadget, holder.tvEventsCount);

        // A new drawable per bind, so recycled rows do not share a pressed state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        stateListDrawable.addState(new int[] {}, new ColorDrawable(normalColor));
        ViewCompat.setBackground(holder.itemView, stateListDrawable);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(gadget);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvEventsCount;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(android.R.id.text1);
            tvEventsCount = (TextView) view.findViewById(R.id.text_view_title_events_count);
        }
    }
}
