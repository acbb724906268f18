/*
 * Feeds a RecyclerView with information items, optionally preceded by one header view. Each row
 * shows the item's large photo when present, its title, its tags as text and its sub-item count.
 * It also shows a rating bar with the average and count when ratings are enabled and the item type
 * is "item". Positions are shifted by the header count, so with a header the row at position p
 * shows mData.get(p - 1). A row click reports the item id to the listener set through
 * setOnItemClickListener.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.view.RatingView;

import java.util.List;

class InformationFragmentAdapter extends RecyclerView.Adapter<InformationFragmentAdapter.ViewHolder> {
    /**
     * Looks up every view an item row may use. For the header it wraps headerView, whose lookups
     * go unused because header rows are never bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textViewTitle;
        TextView textViewDescription;
        TextView textViewCount;
        TextView tvRatingsCount;
        LinearLayout llRating;
        RatingView ratingView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            textViewTitle = (TextView) itemView.findViewById(android.R.id.text1);
            textViewDescription = (TextView) itemView.findViewById(android.R.id.text2);
            textViewCount = (TextView) itemView.findViewById(R.id.count);
            llRating = (LinearLayout) itemView.findViewById(R.id.llRating);
            ratingView = (RatingView) itemView.findViewById(R.id.ratingView);
            tvRatingsCount = (TextView) itemView.findViewById(R.id.tvRatingsCount);
        }
    }

    // The header view type
    private static final int TYPE_HEADER = 1;

    /**
     * When set, it takes position 0; null means no header. setHeaderView does not notify the
     * RecyclerView, so the change shows only at the next refresh, such as setData.
     */
    private View headerView;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<RealmInformationItem> mData;

    /**
     * Set together with mImageUrl by setHasRatings; both have to be set before binding for rating
     * bars to appear.
     */
    private boolean mHasRatings;

    private String mImageUrl;

    public interface OnItemClickListener {
        void onItemClick(long itemId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public InformationFragmentAdapter(Context context) {
        mContext = context;
    }

    public void setHasRatings(boolean hasRatings, String imageUrl) {
        mHasRatings = hasRatings;
        mImageUrl = imageUrl;
    }

    /**
     * Replaces the list and redraws every row; a null list leaves only the header, if there is
     * one.
     */
    public void setData(List<RealmInformationItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 or 1, the number of positions taken before the first item.
     */
    private int getHeaderCount() {
        return (headerView == null) ? 0 : 1;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header; every other position gets the default type 0, which
        // differs from TYPE_HEADER (1).
        return position < getHeaderCount() ? TYPE_HEADER : super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            // Wraps the single headerView instance instead of inflating a layout.
            holder = new ViewHolder(headerView);
        } else {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View v = inflater.inflate(R.layout.fragment_gadget_information_item, parent, false);
            holder = new ViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Header content is set up by the owner of headerView, so nothing is bound here.
        if (holder.getItemViewType() == TYPE_HEADER) {
            return;
        }

        // For example, with a header position 3 binds mData.get(2); without one it binds
        // mData.get(3).
        final RealmInformationItem item = mData.get(position - getHeaderCount());

        String url = item.getLargePhoto();
        if (!TextUtils.isEmpty(url)) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glider.show(mContext, url, holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        holder.textViewTitle.setText(item.getTitle());

        CharSequence tagsText = InformationMainFragment.getTagsFromList(item.getTags());

        // The description line is hidden when the item's tags produce no text.
        if (tagsText == null || tagsText.length() == 0) {
            holder.textViewDescription.setVisibility(View.GONE);
        } else {
            holder.textViewDescription.setVisibility(View.VISIBLE);
            holder.textViewDescription.setText(tagsText);
        }

        // A null sub-item list counts as 0, and a count of 0 hides the badge.
        int subItemsCount = 0;
        if (item.getItems() != null) {
            subItemsCount = item.getItems().size();
        }

        if (subItemsCount <= 0) {
            holder.textViewCount.setVisibility(View.GONE);
        } else {
            holder.textViewCount.setVisibility(View.VISIBLE);
            holder.textViewCount.setText(String.valueOf(subItemsCount));
        }

        // The listener is read at click time, so one set after binding still applies; with no
        // listener the click is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item.getId());
                }
            }
        });

        // ratings layout is shown only for items when ratings are enabled
        if (!mHasRatings || !"item".equals(item.getType())) {
            holder.llRating.setVisibility(View.GONE);

        } else {
            List<InfoRating> ratings = item.getRatings();
            // Average of the item's ratings as an int, which sets how many images the small
            // RatingView shows.
            int roundedRating = InformationMainFragment.getAverageRating(ratings);

            int imageSize = mContext.getResources().getDimensionPixelSize(R.dimen.info_gadget_small_rating_img_size);
            holder.ratingView.setHeight(imageSize);
            holder.ratingView.setRating(roundedRating);
            holder.ratingView.loadImage(mImageUrl);

            // For example, 4 ratings show " (4)".
            holder.tvRatingsCount.setText(" (" + ratings.size() + ")");

            holder.llRating.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 items with a header give 11 rows, and a null list with a header gives 1.
        return (mData == null) ? getHeaderCount() : mData.size() + getHeaderCount();
    }
}
