/*
 * Shows the RSS items of one feed for a gadget and parent as a list read from Realm, then
 * refreshes them over the network. onViewCreated starts an async query filtered by gadget and
 * parent ids, binds it to the adapter and redraws on every change. loadRss fetches the feed and
 * stamps each item with the same ids. onSuccess then replaces the stored rows in one transaction,
 * which fires the query's listener. Fetches are held in a CompositeDisposable that lives from
 * onCreate to onDestroy.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public class NewsListItemFragment extends BaseRealmGadgetFragment {

    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_URL = "arg_url";
    /**
     * Feed address; null or empty makes loadRss skip the fetch and show only cached rows.
     */
    private String mUrl;

    private String mTitle;
    /**
     * Live async query over this gadget and parent's cached items, read by both the adapter and
     * the change listener; replaced on each view creation.
     */
    private RealmResults<RssItem> mRssResults;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Either argument may be null. onCreate reads the arguments without a null check, so the
     * fragment has to be built here.
     */
    public static NewsListItemFragment newInstance(String title, String url) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        NewsListItemFragment fragment = new NewsListItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lives for the whole fragment, so onDestroy disposes fetches started by any view
        // instance.
        mCompositeDisposable = new CompositeDisposable();
        mTitle = getArguments().getString(ARG_TITLE);
        mUrl = getArguments().getString(ARG_URL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view_with_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // Progress stays visible until the async query yields a non-empty result, a fetch
        // finishes or fails, or no fetch is made.
        startProgress();
        // A view recreated from the back stack queries anew, so the old results' listener goes.
        if (mRssResults != null) {
            mRssResults.removeAllChangeListeners();
        }
        // findAllAsync returns at once with an unloaded result; the listener below fires when the
        // query completes and again after each write that changes matching rows, such as
        // onSuccess.
        mRssResults = getRealm().where(RssItem.class)
                .equalTo("gadgetId", getGadgetId())
                .equalTo("parentId", getParentId())
                .findAllAsync();

        final NewsListItemAdapter adapter = new NewsListItemAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseRealmAdapter.OnItemClickListener<RssItem>() {
            @Override
            public void onItemClick(int position, RssItem item) {
                replaceFragment(NewsContentFragment.newInstance(item), true);
            }
        });
        adapter.setData(mRssResults);
        recyclerView.setAdapter(adapter);

        mRssResults.addChangeListener(new RealmChangeListener<RealmResults<RssItem>>() {
            @Override
            public void onChange(RealmResults<RssItem> element) {
                // Progress stops only on a non-empty result; an empty first result leaves it
                // running until loadRss ends.
                if (!element.isEmpty()) {
                    stopProgress(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // A fetch runs only without saved state; after a state restore the cached rows are shown
        // as they are.
        if (savedInstanceState == null) {
            loadRss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarUtils.setTitle(getActivity(), mTitle);
    }

    private void loadRss() {
        // Offline or with no URL the list shows whatever is already cached, or the empty text, and
        // no error is reported.
        if (!CheckInternetConnection.isConnected(getActivity()) || TextUtils.isEmpty(mUrl)) {
            stopProgress(mRssResults.isEmpty());
            return;
        }
        // The map stamps each parsed item with the gadget and parent ids, so the rows inserted by
        // onSuccess match the query built in onViewCreated and appear in the list.
        Disposable disposable = new RssReader().getObservable(mUrl)
                .map(new Function<List<RssItem>, List<RssItem>>() {
                    @Override
                    public List<RssItem> apply(@NonNull List<RssItem> rssItems) throws Exception {
                        for (RssItem rssItem : rssItems) {
                            rssItem.setGadgetId(getGadgetId());
                            rssItem.setParentId(getParentId());
                        }
                        return rssItems;
                    }
                })
                .subscribe(new Consumer<List<RssItem>>() {
                    @Override
                    public void accept(@NonNull List<RssItem> newsItems) throws Exception {
                        NewsListItemFragment.this.onSuccess(newsItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Once the fragment is detached, getActivity() is null and getString would
                        // throw, so the error is only logged.
                        if (getActivity() != null) {
                            stopProgress(mRssResults.isEmpty());
                            Toaster.showError(getActivity(), getString(R.string.error_read_rss));
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Example: a feed of five items deletes every stored row for this gadget and parent and
     * inserts the five, so items dropped from the feed vanish from the list. Both steps share one
     * transaction, so the listener never sees the empty state in between.
     */
    public void onSuccess(final List<RssItem> rssItems) {
        // The flag passed is whether the fetched list is empty.
        stopProgress(rssItems.isEmpty());
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(RssItem.class)
                        .equalTo("gadgetId", getGadgetId())
                        .equalTo("parentId", getParentId())
                        .findAll()
                        .deleteAllFromRealm();

                realm.insertOrUpdate(rssItems);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing first drops any pending result, so onSuccess cannot write after the fragment
        // is gone.
        mCompositeDisposable.dispose();

        if (mRssResults != null) {
            mRssResults.removeAllChangeListeners();
        }
        super.onDestroy();
    }
}
