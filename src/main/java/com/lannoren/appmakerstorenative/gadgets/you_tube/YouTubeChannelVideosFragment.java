/*
 * Shows one channel's uploaded videos in a grid backed by a live Realm query, and pages them in
 * from the YouTube Data API. Each load runs as a background request. It resolves the channel's
 * uploads playlist, using cached ids when present, fetches the next page and writes its videos to
 * Realm. The query's change listener then refreshes the adapter and hides the loading footer. The
 * first page is requested when the view is created and later pages when the endless scroll
 * listener asks, with mNextPageToken carrying the position between loads.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.OneParamBundle;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class YouTubeChannelVideosFragment extends BaseAppFragment {

    private static final String PARAM_CHANNEL_NAME = "channel_name";

    /**
     * Set once from the arguments in onCreate; it filters the query and keys every cached lookup.
     */
    private String mChannelName;
    private YouTubeChannelVideoAdapter mVideoAdapter;
    private RealmResults<YouTubeChannelVideo> mResults;
    private EndlessScrollListener scrollListener;
    private View mFooter;
    /**
     * Null before the first response, which makes the first request ask for the first page; each
     * successful response overwrites it.
     */
    private String mNextPageToken;

    /**
     * Callers must pass this bundle as the fragment's arguments, because onCreate reads the name
     * back from it.
     */
    public static Bundle createNewInstanceBundle(String channelName) {
        return OneParamBundle.newInstance(PARAM_CHANNEL_NAME, channelName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mChannelName = getArguments().getString(PARAM_CHANNEL_NAME);
        } catch (NullPointerException e) {//arguments is null
            throw new IllegalStateException(
                    "Bundle with params should be passed to fragment, using createNewInstanceBundle", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_gadget_youtube_channel_videos, container, false);
        GridView gridView = (GridView) root.findViewById(R.id.grid);
        // The footer must be found before the adapter and scroll listener are set up, since their
        // callbacks show and hide it.
        mFooter = root.findViewById(R.id.footer);
        setupVideoAdapter(gridView);
        setupOnScrollListener(gridView);
        return root;
    }

    private void setupVideoAdapter(GridView gridView) {
        // The query runs asynchronously and is empty until it finishes; it is limited to this
        // channel and sorted newest first by upload time.
        mResults = getRealm().where(YouTubeChannelVideo.class)
                .equalTo(YouTubeChannelVideo.FIELD_CHANNEL_NAME, mChannelName)
                .findAllSortedAsync(YouTubeChannelVideo.FIELD_UPLOADED, Sort.DESCENDING);
        // Fires when the async query completes and after each write to matching rows, including
        // every saved page, so the footer is hidden once new data arrives.
        mResults.addChangeListener(new RealmChangeListener<RealmResults<YouTubeChannelVideo>>() {
            @Override
            public void onChange(RealmResults<YouTubeChannelVideo> element) {
                // The listener is registered before the adapter is created a few lines below,
                // hence the null check.
                if (mVideoAdapter != null) {
                    mVideoAdapter.notifyDataSetChanged();
                }
                mFooter.setVisibility(View.GONE);
            }
        });
        mVideoAdapter = new YouTubeChannelVideoAdapter(getActivity());
        gridView.setAdapter(mVideoAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions map straight into the sorted results, so the tapped cell's video
                // key goes into the intent.
                Intent intent = IntentUtils.youtubeIntent(mVideoAdapter.getItem(position).getVideoKey());
                startActivity(intent);
            }
        });
        // The adapter holds the live results, so later writes appear once the change listener
        // calls notifyDataSetChanged.
        mVideoAdapter.setData(mResults);
    }

    private void setupOnScrollListener(GridView gridView) {
        // The scroll listener reports a page number when the grid nears its end. Page 0 does
        // nothing here because onViewCreated already starts the first load.
        scrollListener = new EndlessScrollListener(gridView, new EndlessScrollListener.RefreshListener() {
                    @Override
                    public void onRefresh(int page) {
                        if (page > 0) {
                            // The footer shows that a load is running; the change listener,
                            // noMorePages or a failed request hides it again.
                            mFooter.setVisibility(View.VISIBLE);
                            updateVideos();
                        }
                    }
                }) {
                    @Override
                    public void noMorePages() {
                        super.noMorePages();
                        mFooter.setVisibility(View.GONE);
                    }
                };
        gridView.setOnScrollListener(scrollListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first page load once the view and its footer exist.
        updateVideos();
    }

    private void updateVideos() {
        // Copies are taken now, so the request asks for the page that was next when it was queued,
        // even though it runs later on another thread.
        final String channelName = mChannelName;
        final String nextPageToken = mNextPageToken;
        getSpiceManager().execute(new SpiceRequest<PlaylistItemListResponse>(PlaylistItemListResponse.class) {
            @Override
            public PlaylistItemListResponse loadDataFromNetwork() throws Exception {
                // Clears the request's retry policy so RoboSpice does not run it again after a
                // failure.
                setRetryPolicy(null);
                // Realm instances belong to the thread that opened them, so the background request
                // opens its own and closes it in the finally block.
                Realm realm = Realm.getDefaultInstance();
                try {
                    YouTubeContentManager manager = new YouTubeContentManager(realm);
                    YouTubeHelper youTubeHelper = YouTubeHelper.newHelper(getActivity());
                    // The playlist id is resolved in up to three cached steps: the stored uploads
                    // id, else a stored channel id, else a search by name. For a new channel this
                    // costs a search and a channels request before the playlist request; later
                    // loads go straight to the playlist request.
                    String uploadsPlaylistId = manager.getUploadsPlaylistIdByChannelName(channelName);
                    if (uploadsPlaylistId == null) {
                        String channelId = manager.getChannelIdByChannelName(channelName);
                        if (channelId == null) {
                            channelId = youTubeHelper.getChannelIdByName(channelName);
                            manager.saveChannelIdForChannelName(channelName, channelId);
                        }
                        uploadsPlaylistId = youTubeHelper.getUploadsPlaylistId(channelId);
                        manager.saveUploadsPlaylistIdForChannelName(channelName, uploadsPlaylistId);
                    }

                    // contentDetails supplies the video id, and snippet supplies the title and
                    // publish time that the save reads.
                    YouTube.PlaylistItems.List playlistItemRequest = youTubeHelper.getYouTube().playlistItems().list("id,contentDetails,snippet");
                    playlistItemRequest.setPlaylistId(uploadsPlaylistId);
                    // At most 50 items per page, so each scroll load adds up to 50 rows.
                    playlistItemRequest.setMaxResults(YouTubeHelper.MAX_VIDEOS_PER_REQUEST);
                    playlistItemRequest.setKey(youTubeHelper.getApiKey());
                    // A null token asks for the first page.
                    playlistItemRequest.setPageToken(nextPageToken);
                    PlaylistItemListResponse response = playlistItemRequest.execute();

                    // Stored before the videos are written, so the next load continues after this
                    // page.
                    mNextPageToken = response.getNextPageToken();

                    // The write fires the results change listener on the UI thread, which
                    // refreshes the grid.
                    manager.savePlaylistVideosForChannelName(channelName, response);
                    return response;
                } finally {
                    realm.close();
                }
            }
        }, new RequestListener<PlaylistItemListResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // A page that fails to load ends the paging like the last page, and hides the
                // loading footer; opening the channel again asks anew.
                scrollListener.noMorePages();
            }

            @Override
            public void onRequestSuccess(PlaylistItemListResponse playlistItemListResponse) {
                // A page without a next-page token is the last one, even when it is full.
                if (playlistItemListResponse.getNextPageToken() == null) {
                    scrollListener.noMorePages();
                } else {
                    scrollListener.notifyMorePages();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (mResults != null) {
            // Detaches the callback so it no longer touches the footer of a destroyed view; the
            // results object itself stays.
            mResults.removeAllChangeListeners();
        }

        super.onDestroyView();
    }

    /**
     * Holds the icon and text1 views of a youtube_grid_item cell and is kept as the cell's tag, so
     * getView skips repeated lookups.
     */
    public static class ViewHolder {
        ImageView imageView;
        TextView textView;

        ViewHolder(View root) {
            imageView = (ImageView) root.findViewById(android.R.id.icon);
            textView = (TextView) root.findViewById(android.R.id.text1);
        }
    }

    /**
     * ListAdapter over a list set through setData. It does not observe the list, so callers must
     * call notifyDataSetChanged after the list changes.
     */
    private class YouTubeChannelVideoAdapter extends BaseAdapter {

        private final LayoutInflater mInflater;
        private List<YouTubeChannelVideo> mData;

        public YouTubeChannelVideoAdapter(Context context) {
            // The context must be an Activity, or the cast fails.
            mInflater = ((Activity) context).getLayoutInflater();
        }

        public void setData(List<YouTubeChannelVideo> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports zero before setData, so the grid can be drawn before data is attached.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public YouTubeChannelVideo getItem(int position) {
            // Expects setData to have been called and a position below getCount.
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated only when the grid has none to recycle; recycled cells carry
            // their ViewHolder in the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.youtube_grid_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final YouTubeChannelVideo video = getItem(position);

            final String title = video.getVideoTitle();
            final String movieKey = video.getVideoKey();
            final String imageUrl = YouTubeUtils.makeHqThumbnailUrl(movieKey);

            holder.textView.setText(title);
            Glider.showWithPlaceholder(getActivity(), imageUrl, holder.imageView, R.drawable.youtube);
            return convertView;
        }
    }
}
