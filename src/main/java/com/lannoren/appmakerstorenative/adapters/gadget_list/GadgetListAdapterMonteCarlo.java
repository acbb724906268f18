/*
 * Binds gadget rows for a RecyclerView list whose header and footer handling comes from the base
 * adapter. getItemViewHolder inflates the row layout, ViewHolder looks up its title and
 * events-count views once, and onBindItemViewHolder fills them for each position. The constructor
 * builds one rounded-corner shape from a dimension resource before any binding. Every bind wraps
 * that shape in fresh normal and pressed drawables, so the row's background changes color while it
 * is touched, and clicks anywhere on the row pass the bound gadget to onItemClicked.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class GadgetListAdapterMonteCarlo extends HeaderFooterGadgetListBaseAdapter {

    public GadgetListAdapterMonteCarlo(Context context) {
        super(context);
        initShapeDrawables();
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_monte_carlo, parent, false));
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final RealmGadget gadget = getItem(position);
        TextView textViewTitle = holder.tvTitle;
        textViewTitle.setText(gadget.getTitle());
        setTextViewStyle(textViewTitle);

        applyTransparency(holder.itemView);

        setEventsCounter(gadget, holder.tvEventsCount);

        // apply custom shape
        Drawable drawable = getStateListDrawable();
        ViewCompat.setBackground(
                holder.itemView,
                drawable
        );

        // The listener is set again on every bind so a recycled row reports the gadget it shows
        // now, captured through the final local.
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

    private RoundRectShape roundRectShape;

    private void initShapeDrawables() {
        // init rounded shape
        float r = getContext().getResources().getDimension(R.dimen.list_item_hong_kong_outer_radius);
        // RoundRectShape takes an x and a y radius for each of the four corners, so eight equal
        // values round every corner by r; null inset and inner radii give a filled shape.
        float outerR[] = new float[] {r, r, r, r, r, r, r, r};
        roundRectShape = new RoundRectShape(outerR, null, null);
    }

    private StateListDrawable getStateListDrawable() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(normalColor);

        ShapeDrawable shapeDrawablePressed = new ShapeDrawable(roundRectShape);
        shapeDrawablePressed.getPaint().setColor(pressedColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set matches any
        // state, so the pressed entry must be added before the default one.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, shapeDrawablePressed);
        stateListDrawable.addState(new int[] {}, shapeDrawable);
        return stateListDrawable;
    }

}
