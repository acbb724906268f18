/*
 * Binds gadget rows for a RecyclerView list, drawing the background on an inner container view
 * rather than on the row root. A single rounded shape is built in the constructor from a dimension
 * resource. Each bind layers a white copy of that shape under an inset copy in the normal or
 * pressed color, giving a white rim around a colored card, and a StateListDrawable switches
 * between the two layers while the row is touched. Clicks on the container pass the bound gadget
 * to onItemClicked.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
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

public class GadgetListAdapterSydney extends HeaderFooterGadgetListBaseAdapter {

    public GadgetListAdapterSydney(Context context) {
        super(context);
        initShapeDrawables();
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_sydney, parent, false));
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final RealmGadget gadget = getItem(position);
        setTextViewStyle(holder.tvTitle);
        holder.tvTitle.setText(gadget.getTitle());

        // Transparency, background and click listener all go on llContainer, so any part of the
        // row outside that container neither changes color nor reacts to taps.
        applyTransparency(holder.llContainer);

        setEventsCounter(gadget, holder.tvEventsCount);

        // apply custom shape
        Drawable drawable = getStateListDrawable();
        ViewCompat.setBackground(
                holder.llContainer,
                drawable
        );

        // Set again on every bind so a recycled row reports the gadget it shows now.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(gadget);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View llContainer;
        TextView tvTitle;
        TextView tvEventsCount;

        public ViewHolder(View view) {
            super(view);
            llContainer = view.findViewById(R.id.llContainer);
            tvTitle = (TextView) view.findViewById(android.R.id.text1);
            tvEventsCount = (TextView) view.findViewById(R.id.text_view_title_events_count);
        }
    }

    private RoundRectShape roundRectShape;

    private void initShapeDrawables() {
        // init rounded shape
        float r = getContext().getResources().getDimension(R.dimen.list_item_sydney_corner_radius);
        float outerR[] = new float[] {r, r, r, r, r, r, r, r};
        roundRectShape = new RoundRectShape(outerR, null, null);
    }

    private StateListDrawable getStateListDrawable() {
        // The white base is shared by both layer drawables and keeps the same color when pressed.
        ShapeDrawable whiteShape = new ShapeDrawable(roundRectShape);
        whiteShape.getPaint().setColor(Color.WHITE);

        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(normalColor);

        ShapeDrawable shapeDrawablePressed = new ShapeDrawable(roundRectShape);
        shapeDrawablePressed.getPaint().setColor(pressedColor);

        // getDimensionPixelSize rounds to whole pixels; with an inset of 2 px the colored shape is
        // drawn 2 px inside the white one on every side, leaving a 2 px white rim.
        int inset = getContext().getResources().getDimensionPixelSize(R.dimen.default_margin_half_tiny);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {whiteShape, new InsetDrawable(shapeDrawable, inset)});
        LayerDrawable layerDrawablePressed = new LayerDrawable(new Drawable[] {whiteShape, new InsetDrawable(shapeDrawablePressed, inset)});

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed entry first: the empty state set matches any state, and StateListDrawable uses
        // the first match.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, layerDrawablePressed);
        stateListDrawable.addState(new int[] {}, layerDrawable);
        return stateListDrawable;
    }

}
