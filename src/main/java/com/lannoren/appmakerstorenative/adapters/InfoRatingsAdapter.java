/*
 * Feeds a RecyclerView with an optional header view followed by one row per rating from the list
 * given to setData. Adapter positions are shifted by the header count, so the data index is the
 * position minus 0 or 1. Each row shows the name, a comment that is hidden when empty, and a
 * RatingView sized from a dimension resource and loaded from the image URL given at construction.
 * setHeaderView does not notify the adapter, so a header set later shows on the next refresh, such
 * as a setData call.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.view.RatingView;

import java.util.List;

/**
 * The ratings of an information item, one row each with the name, the rate as rating images and
 * the comment. A header view, when set, takes position 0.
 */
public class InfoRatingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Other positions get the superclass type, which is 0 by default, so 1 marks only the header.
     */
    private static final int TYPE_HEADER = 1;

    private final Context mContext;
    private final String mImageUrl;
    private View mHeaderView;
    private List<InfoRating> mData;

    public InfoRatingsAdapter(Context context, String imageUrl) {
        mContext = context;
        mImageUrl = imageUrl;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public void setData(List<InfoRating> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 1 when a header view is set, else 0; used both to offset data indexes and in the item count.
     */
    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the single view instance given to setHeaderView instead of
        // inflating one.
        View view = viewType == TYPE_HEADER ? mHeaderView
                : LayoutInflater.from(mContext).inflate(R.layout.list_item_information_rating, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; row views
        // are looked up by id on each bind instead of being cached here.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            return;
        }
        // Example: with a header set, position 3 binds rating 2; without one it binds rating 3.
        InfoRating rating = mData.get(position - getHeaderCount());
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvName)).setText(rating.getName());

        TextView tvComment = (TextView) view.findViewById(R.id.tvComment);
        tvComment.setText(rating.getComment());
        // GONE rather than INVISIBLE, so a row without a comment leaves no blank space for it.
        tvComment.setVisibility(TextUtils.isEmpty(rating.getComment()) ? View.GONE : View.VISIBLE);

        RatingView ratingView = (RatingView) view.findViewById(R.id.ratingView);
        ratingView.setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.info_gadget_small_rating_img_size));
        ratingView.setRating(rating.getRate());
        ratingView.loadImage(mImageUrl);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so before setData only the header, if any, is shown.
        return (mData == null ? 0 : mData.size()) + getHeaderCount();
    }
}
