/*
 * Robolectric tests for the news gadget: the feed list, opening a feed that is fetched through the
 * RSS proxy, stored as RssItem rows keyed by gadgetId and parentId and then listed, an item
 * opening its content, and failed or offline fetches that show a toast or the empty view while
 * keeping what is stored. mRealm is opened in setUp and closed in tearDown, and serves the test's
 * own writes and reads. mActivity is set by openGadget or openFeed, and every view helper reads
 * through it, so one of them must run first. Fetches finish asynchronously, so checks wait with
 * TestHost.waitFor.
 */
package com.lannoren.appmakerstorenative.gadgets.news;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news gadget of the sample app (id 101): feed 1001 "Harbour news" (two items, the first with
 * full content and an image) and feed 1002 "Kitchen blog", whose URL holds a '+'.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsGadgetTest {

    private static final long GADGET = 101;
    private static final long HARBOUR = 1001;
    private static final long KITCHEN = 1002;

    /**
     * Opened in setUp and closed in tearDown; used only by store() and stored().
     */
    private Realm mRealm;
    /**
     * Set by openGadget or openFeed; the helpers read the shown fragment from it.
     */
    private GadgetActivity mActivity;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        mRealm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        mRealm.close();
    }

    @Test
    public void listsFeedsAndOpeningOneFetchesStoresAndShowsItsItemsWhichOpenTheirContent() throws Exception {
        openGadget();
        assertEquals(Arrays.asList("Harbour news", "Kitchen blog"), rowTexts(android.R.id.text1));

        row(0).performClick();
        // Waits for both the item list fragment and its two rows, since the fetch finishes later.
        TestHost.waitFor(() -> shown() instanceof NewsListItemFragment && rowTexts(R.id.tvTitle).size() == 2);
        assertEquals(Arrays.asList("New ferry timetable", "Summer market"), rowTexts(R.id.tvTitle));
        // The fetched items are stored under the Harbour feed's parentId, in the order they are
        // shown.
        assertEquals(Arrays.asList("New ferry timetable", "Summer market"), stored(HARBOUR));
        // The action bar title takes the feed's name.
        assertEquals("Harbour news", mActivity.getSupportActionBar().getTitle());
        // Only the first item has an image, so only its image view is visible.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivImage).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.ivImage).getVisibility());

        // The date is read from the stored item before the click, so the content screen must show
        // that stored string unchanged.
        String pubDate = mRealm.where(RssItem.class).equalTo("parentId", HARBOUR).findFirst().getPubDate();
        row(0).performClick();
        TestHost.waitFor(() -> shown() instanceof NewsContentFragment);
        assertEquals("New ferry timetable", text(R.id.tvTitle));
        assertEquals(pubDate, text(R.id.tvDate));
        // The text is trimmed, so whitespace around the rendered content is not compared.
        assertEquals("Ferries leave every 20 minutes from Monday.", text(R.id.tvText).trim());
    }

    @Test
    public void aFetchReplacesOnlyTheCacheOfItsOwnFeed() throws Exception {
        openGadget();
        // Both feeds get a cached item before the Kitchen feed is fetched.
        store(KITCHEN, "Old post");
        store(HARBOUR, "Harbour cached");

        row(1).performClick();
        // The first wait covers the store, the second the list refresh that follows it.
        TestHost.waitFor(() -> stored(KITCHEN).equals(Arrays.asList("Cinnamon buns")));
        TestHost.waitFor(() -> rowTexts(R.id.tvTitle).equals(Arrays.asList("Cinnamon buns")));
        // The Harbour cache is left untouched by the Kitchen fetch.
        assertEquals(Arrays.asList("Harbour cached"), stored(HARBOUR));
        assertEquals("Our recipe for cinnamon buns & coffee.", text(R.id.tvDescription));
    }

    @Test
    public void anUnknownFeedShowsTheReadErrorAndKeepsTheStoredItems() throws Exception {
        // No content is loaded in this test; only this cached item exists.
        store(HARBOUR, "Harbour cached");
        // The proxy is given an unknown URL, so the read fails.
        openFeed(HARBOUR, "http://feeds.example/gone.rss");

        TestHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not load the news feed", ShadowToast.getTextOfLatestToast());
        // The cached item survives the failed read and is still listed.
        assertEquals(Arrays.asList("Harbour cached"), stored(HARBOUR));
        TestHost.waitFor(() -> rowTexts(R.id.tvTitle).equals(Arrays.asList("Harbour cached")));
        // The progress bar is hidden once the failure is handled.
        assertFalse(mActivity.findViewById(R.id.progressBar).isShown());
    }

    @Test
    public void aFeedNotReadWithNothingStoredShowsTheEmptyList() throws Exception {
        // Nothing is stored for Kitchen here, so the failed read leaves the list empty.
        openFeed(KITCHEN, "http://feeds.example/gone.rss");
        TestHost.waitFor(() -> "Could not load the news feed".equals(ShadowToast.getTextOfLatestToast()));
        TestHost.waitFor(() -> mActivity.findViewById(R.id.tvEmpty).isShown());
        assertFalse(mActivity.findViewById(R.id.progressBar).isShown());

        // offline
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openFeed(KITCHEN, "http://feeds.example/harbour.rss");
        TestHost.waitFor(() -> mActivity.findViewById(R.id.tvEmpty).isShown());
        // Offline, the screen goes to the empty view without leaving the progress bar showing.
        assertFalse(mActivity.findViewById(R.id.progressBar).isShown());
    }

    /** Opens the feed's item list through the RSS proxy, as the gadget's list does for a feed row. */
    private void openFeed(long feed, String url) {
        Application app = RuntimeEnvironment.getApplication();
        // newInstance is used only to build the arguments; the URL is the proxy prefix from
        // resources followed by the feed URL.
        Bundle args = NewsListItemFragment.newInstance("Feed", app.getString(R.string.rss_proxy_url) + url).getArguments();
        // The gadget and feed ids are added so the fetched items are stored under this feed.
        args.putLong(BaseRealmGadgetFragment.ARG_GADGET_ID, GADGET);
        args.putLong(BaseRealmGadgetFragment.ARG_PARAM_ID, feed);
        Intent intent = GadgetActivity.getStartIntent(app, NewsListItemFragment.class.getName(), args);
        // The activity is built around the item list fragment, as the gadget's list opens it.
        mActivity = Robolectric.buildActivity(GadgetActivity.class, intent).setup().get();
    }

    /** Loads the content, opens the gadget as the home screen does, and waits for its two feeds. */
    private void openGadget() throws Exception {
        TestHost.loadContent();
        mActivity = TestHost.openGadget("news", GADGET).get();
        // Waits until the main fragment shows and both feed rows have been laid out.
        TestHost.waitFor(() -> shown() instanceof NewsMainFragment && list().getChildCount() == 2);
    }

    private void store(final long feed, final String title) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RssItem item = new RssItem();
                item.setTitle(title);
                item.setGadgetId(GADGET);
                item.setParentId(feed);
                // insertOrUpdate writes the item with only its title, gadget id and parent id set.
                realm.insertOrUpdate(item);
            }
        });
    }

    private List<String> stored(long feed) {
        List<String> titles = new ArrayList<>();
        // Matches on both gadgetId and parentId, so one feed's items never mix with another's;
        // titles come in the order the query returns them.
        for (RssItem item : mRealm.where(RssItem.class).equalTo("gadgetId", GADGET).equalTo("parentId", feed).findAll()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private Fragment shown() {
        // The fragment currently filling the container; it changes as the user moves from the list
        // to the content.
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView list() {
        return (RecyclerView) shown().getView().findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // The position must already be laid out, or there is no view holder to take its view from.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> rowTexts(int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = list();
        // Only laid-out children are read, so the list holds the rows currently on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }
}
