/*
 * Binds Realm-stored YouTube items to a RecyclerView grid. Each cell shows the item's title and a
 * high-quality thumbnail built from its movie key, with the YouTube drawable as a placeholder. A
 * tap hands the item to the listener registered on the base adapter.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.realm.RealmYoutubeItem;
import com.lannoren.appmakerstorenative.utils.Glider;

public class VideoAdapter extends BaseRealmAdapter<RealmYoutubeItem>{

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.youtube_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        ViewHolder holder = (ViewHolder) genericHolder;
        final RealmYoutubeItem item = getItem(position);
        holder.tvTitle.setText(item.getTitle());
        // The image is not stored on the item; its URL is rebuilt from the movie key on every
        // bind.
        String imageUrl = YouTubeUtils.makeHqThumbnailUrl(item.getMovieKey());
        Glider.showWithPlaceholder(getContext(), imageUrl, holder.ivPicture, R.drawable.youtube);

        // Each bind sets a new listener over the one from the holder's previous item, so a
        // recycled cell never reports a stale item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after binding still gets
                // clicks; with none set, the tap does nothing.
                if (getOnItemClickListener() != null) {
                    // The position is read when the click happens, not taken from binding, because
                    // the item may have moved since.
                    getOnItemClickListener().onItemClick(genericHolder.getAdapterPosition(), item);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // The youtube_grid_item layout must use the platform icon and text1 ids, or these
            // lookups return null.
            ivPicture = (ImageView) itemView.findViewById(android.R.id.icon);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
