package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.lannoren.appmakerstorenative.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The YouTube gadget (108) against the back-end stand-in: channel items "Fjord Cafe TV" (100
 * uploads, two full pages, episode n published n days after the first) and "No Such Channel", and
 * one video item.
 */
@RunWith(RobolectricTestRunner.class)
public class YouTubeGadgetTest {

    private static final long GADGET = 108;

    /** Paths of the YouTube API calls the app made, in order. */
    private final List<String> youTubeCalls = Collections.synchronizedList(new ArrayList<String>());
    private ProxySelector defaultProxySelector;
    private ActivityController<GadgetActivity> gadget;
    /** The device offline: every connection goes to a proxy that refuses it. */
    private volatile boolean offline;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        TestHost.loadContent();

        // Every connection asks the proxy selector first, so it sees each call the app makes.
        defaultProxySelector = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getPath() != null && uri.getPath().startsWith("/youtube/v3/")) {
                    youTubeCalls.add(uri.getPath());
                }
                return Collections.singletonList(offline
                        ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void tearDown() {
        ProxySelector.setDefault(defaultProxySelector);
        // Left running, the screens would go on loading pages into the next test's Realm.
        if (gadget != null) {
            gadget.pause().stop().destroy();
        }
    }

    @Test
    public void listsChannelsAndPagesAChannelsVideosNewestFirstThenPlaysOne() throws Exception {
        GadgetActivity activity = openGadget();
        RecyclerView channels = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals("Fjord Cafe TV", text(channels.getChildAt(0)));
        assertEquals("Old channel", text(channels.getChildAt(1)));

        GridView grid = openChannel(activity, 0);
        TestHost.waitFor(() -> grid.getCount() == 50);
        assertEquals("Fjord Cafe episode 100", title(grid, 0));
        assertEquals("Fjord Cafe episode 51", title(grid, 49));

        // Scrolled to the end again until the first page's answer has landed and the next is asked for.
        TestHost.waitFor(() -> {
            grid.setSelection(49);
            return grid.getCount() == 100;
        });
        assertEquals("Fjord Cafe episode 1", title(grid, 99));
        TestHost.waitFor(() -> activity.findViewById(R.id.footer).getVisibility() == View.GONE);

        // The full second page is the last: scrolled to the end again and again, no page is asked for.
        for (int i = 0; i < 20; i++) {
            grid.setSelection(99);
            idle();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("/youtube/v3/search", "/youtube/v3/channels",
                "/youtube/v3/playlistItems", "/youtube/v3/playlistItems"), youTubeCalls);
        assertEquals(View.GONE, activity.findViewById(R.id.footer).getVisibility());

        grid.performItemClick(null, 1, grid.getItemIdAtPosition(1));
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        assertEquals("https://www.youtube.com/watch?v=fjv00000099", played.getDataString());

        // Back leaves the videos for the channel list, not the gadget.
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        assertFalse(activity.isFinishing());
        assertNull(activity.findViewById(R.id.grid));
        assertNotNull(activity.findViewById(R.id.recyclerView));
    }

    @Test
    public void aPageThatFailsToLoadHidesTheLoadingFooter() throws Exception {
        GadgetActivity activity = openGadget();
        GridView grid = openChannel(activity, 0);
        TestHost.waitFor(() -> grid.getCount() == 50);

        offline = true;
        TestHost.waitFor(() -> {
            grid.setSelection(49);
            return youTubeCalls.size() == 4;
        });
        TestHost.waitFor(() -> activity.findViewById(R.id.footer).getVisibility() == View.GONE);
        assertEquals(50, grid.getCount());
    }

    @Test
    public void aChannelOpenedAgainTakesItsUploadsPlaylistFromRealm() throws Exception {
        GadgetActivity activity = openGadget();
        GridView first = openChannel(activity, 0);
        TestHost.waitFor(() -> first.getCount() == 50 && youTubeCalls.size() == 3);
        assertEquals(Arrays.asList("/youtube/v3/search", "/youtube/v3/channels",
                "/youtube/v3/playlistItems"), youTubeCalls);

        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView again = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestHost.waitFor(() -> again.getChildCount() == 2);
        GridView second = openChannel(activity, 0);
        TestHost.waitFor(() -> youTubeCalls.size() == 4);
        assertEquals("/youtube/v3/playlistItems", youTubeCalls.get(3));
        TestHost.waitFor(() -> second.getCount() == 50);
    }

    @Test
    public void aChannelTheApiDoesNotKnowShowsAnEmptyGrid() throws Exception {
        GadgetActivity activity = openGadget();
        GridView grid = openChannel(activity, 1);
        // by name, then by the name as a channel id; both find nothing, so the request fails
        TestHost.waitFor(() -> youTubeCalls.size() == 2);
        // time for any further call or row to show up
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(0, grid.getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.footer).getVisibility());
        assertEquals(Arrays.asList("/youtube/v3/search", "/youtube/v3/search"), youTubeCalls);
    }

    /** Opens the gadget the way the home screen does and waits for its two channels. */
    private GadgetActivity openGadget() throws Exception {
        gadget = TestHost.openGadget("you_tube", GADGET);
        GadgetActivity activity = gadget.get();
        RecyclerView channels = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestHost.waitFor(() -> channels.getChildCount() == 2);
        return activity;
    }

    private static GridView openChannel(GadgetActivity activity, int row) {
        RecyclerView channels = (RecyclerView) activity.findViewById(R.id.recyclerView);
        channels.getChildAt(row).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        return (GridView) activity.findViewById(R.id.grid);
    }

    private static String title(GridView grid, int position) {
        return ((YouTubeChannelVideo) grid.getItemAtPosition(position)).getVideoTitle();
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }
}
