/*
 * Binds stored feed items to list rows and reports taps to the listener held by BaseRealmAdapter.
 * onBindViewHolder fills a ViewHolder made by onCreateViewHolder, reduces the HTML description to
 * plain text and loads the image through Glider. Each bind sets every view in the row, because
 * rows are recycled across items.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.utils.Glider;

/**
 * Feed rows: title, date, the description as plain text, and the image when the item has one.
 */
public class NewsListItemAdapter extends BaseRealmAdapter<RssItem> {

    public NewsListItemAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.fragment_gadget_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        ViewHolder holder = (ViewHolder) genericHolder;
        final RssItem item = getItem(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDate.setText(item.getPubDate());
        String description = item.getDescription();
        // Rendering the HTML and then calling toString drops tags and styling, and trim removes
        // the line breaks the rendering leaves behind, e.g. "<p>Hi</p>" shows as Hi.
        holder.tvDescription.setText(description == null ? "" : Html.fromHtml(description).toString().trim());
        // Both branches set visibility, so a recycled row that showed an image hides it for an
        // item without one.
        if (TextUtils.isEmpty(item.getUrlImage())) {
            holder.ivImage.setVisibility(View.GONE);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            Glider.show(getContext(), item.getUrlImage(), holder.ivImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets the tap.
                // The position is also read then, because the bound position may be stale after
                // inserts or removals.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(genericHolder.getAdapterPosition(), item);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvDate;
        TextView tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
        }
    }
}
