package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;

import java.util.List;

/**
 * Gadget list of the home screen: one row per gadget, coloured from the app's background colour,
 * with a new-events badge. The list given to setData is kept (live results stay live).
 */
public abstract class GadgetListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows let the main background show through a little.
     */
    private static final float ROW_ALPHA = 0.9f;

    private final Context mContext;
    private List<RealmGadget> mData;
    private OnGadgetItemClickListener mOnGadgetItemClickListener;
    private View mHeaderView;
    private View mFooterView;

    int normalColor;
    int pressedColor;

    public GadgetListBaseAdapter(Context context) {
        mContext = context;
        normalColor = AppContentSettings.getInstance().getBackgroundColor();
        // The pressed row is the row colour darkened by a fifth.
        pressedColor = ColorUtils.blendARGB(normalColor, Color.BLACK, 0.2f);
    }

    abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent);

    /**
     * @param position index into the data
     */
    abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public Context getContext() {
        return mContext;
    }

    public void setOnGadgetItemClickListener(OnGadgetItemClickListener listener) {
        mOnGadgetItemClickListener = listener;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
    }

    View getHeaderView() {
        return mHeaderView;
    }

    View getFooterView() {
        return mFooterView;
    }

    public void setData(List<RealmGadget> data) {
        mData = data;
        notifyDataSetChanged();
    }

    int getDataCount() {
        return mData == null ? 0 : mData.size();
    }

    RealmGadget getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    /**
     * Black text on a light row, white text on a dark one.
     */
    void setTextViewStyle(TextView textView) {
        boolean lightRow = ColorUtils.calculateLuminance(normalColor) > 0.5;
        textView.setTextColor(lightRow ? Color.BLACK : Color.WHITE);
    }

    void applyTransparency(View view) {
        view.setAlpha(ROW_ALPHA);
    }

    /**
     * Shows the number of new events, or hides the badge when there are none.
     */
    void setEventsCounter(RealmGadget gadget, TextView textView) {
        long count = gadget.getEventsCount();
        if (count > 0) {
            textView.setText(String.valueOf(count));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    void onItemClicked(RealmGadget gadget) {
        if (mOnGadgetItemClickListener != null) {
            mOnGadgetItemClickListener.onGadgetClicked(gadget);
        }
    }

    /**
     * Binds a gadget to a row of plain colour: the pressed colour while pressed, else the row
     * colour.
     */
    void bindPlainRow(PlainRowViewHolder holder, int position) {
        final RealmGadget gadget = getItem(position);
        holder.tvTitle.setText(gadget.getTitle());
        setTextViewStyle(holder.tvTitle);
        applyTransparency(holder.tile);
        setEventsCounter(gadget, holder.tvEventsCount);

        // A new drawable per bind, so recycled rows do not share a pressed state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        stateListDrawable.addState(new int[] {}, new ColorDrawable(normalColor));
        ViewCompat.setBackground(holder.tile, stateListDrawable);

        holder.tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(gadget);
            }
        });
    }

    /**
     * A row whose layout holds the title (android.R.id.text1) and the new-events badge
     * (R.id.text_view_title_events_count); the tile is the view that is coloured and clicked.
     */
    static class PlainRowViewHolder extends RecyclerView.ViewHolder {
        final View tile;
        final TextView tvTitle;
        final TextView tvEventsCount;

        PlainRowViewHolder(View view, View tile) {
            super(view);
            this.tile = tile;
            tvTitle = (TextView) view.findViewById(android.R.id.text1);
            tvEventsCount = (TextView) view.findViewById(R.id.text_view_title_events_count);
        }
    }
}
