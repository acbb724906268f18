package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list is scrolled near its end. One page is asked for at a time:
 * after onRefresh the listener waits for notifyMorePages (another page may follow) or noMorePages.
 */
public class EndlessScrollListener implements AbsListView.OnScrollListener {

    /**
     * Items left below the visible ones when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    public interface RefreshListener {
        /**
         * @param page 0 before any page has been reported loaded, then the number of pages loaded
         */
        void onRefresh(int page);
    }

    private final RefreshListener mRefreshListener;
    private int mPage;
    private boolean mLoading;
    private boolean mMorePages = true;

    public EndlessScrollListener(AbsListView listView, RefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!mLoading && mMorePages && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
            mLoading = true;
            mRefreshListener.onRefresh(mPage);
        }
    }

    /**
     * A page has loaded and another may follow.
     */
    public void notifyMorePages() {
        mLoading = false;
        mPage++;
    }

    /**
     * The last page has loaded; no more refreshes are asked for.
     */
    public void noMorePages() {
        mLoading = false;
        mMorePages = false;
    }
}
