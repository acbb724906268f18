package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

/**
 * Default theme: a vertical list of rounded rows.
 */
public class GadgetListAdapterHongKong extends HeaderFooterGadgetListBaseAdapter {

    private RoundRectShape roundRectShape;

    public GadgetListAdapterHongKong(Context context) {
        super(context);
        float r = getContext().getResources().getDimension(R.dimen.list_item_hong_kong_outer_radius);
        float outerR[] = new float[] {r, r, r, r, r, r, r, r};
        roundRectShape = new RoundRectShape(outerR, null, null);
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_hong_kong, parent, false));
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
        ViewCompat.setBackground(holder.itemView, getStateListDrawable());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(gadget);
            }
        });
    }

    private StateListDrawable getStateListDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(normalColor);

        ShapeDrawable shapeDrawablePressed = new ShapeDrawable(roundRectShape);
        shapeDrawablePressed.getPaint().setColor(pressedColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, shapeDrawablePressed);
        stateListDrawable.addState(new int[] {}, shapeDrawable);
        return stateListDrawable;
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
