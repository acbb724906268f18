/*
 * Exercises the take-away catalogue requests against served data, and the rule that decides when
 * stored tabs may answer instead of the server. The ids helper turns a page wrapper into its item
 * ids so pages compare as plain lists. The tabs test walks four cases in order. With no update
 * time nothing is kept, and with a matching update time the fetched tabs are kept. Stored tabs
 * answer for a gadget the server has none for. Stale tabs force a fetch, which fails.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Application;

import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;
import com.octo.android.robospice.persistence.exception.SpiceException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static com.lannoren.appmakerstorenative.TestHost.run;
import static com.lannoren.appmakerstorenative.data.network.request.TakeAwayGadgetItemsRequest.SHOW_ONLY_CATEGORIES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayRequestsTest {

    private static final long TAKE_AWAY = 107;
    private static final long NEWS = 101;

    private Application app;
    private Realm realm;

    @Before
    public void setUp() {
        app = TestHost.start();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Reads the wrapper's public items field directly, keeping the page's order.
     */
    private static List<Long> ids(RealmTakeAwayItem.TakeAwayGadgetItemWrapper page) {
        List<Long> ids = new ArrayList<>();
        for (RealmTakeAwayItem item : page.items) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void catalogueItemsNextItemAndCategory() throws Exception {
        // Category 0 means the top level.
        assertEquals(Arrays.asList(7001L, 7002L, 7003L),
                ids(run(new TakeAwayGadgetItemsRequest(app, TAKE_AWAY, 0L, 1, null, SHOW_ONLY_CATEGORIES))));
        // Page 1 with the text "tea" must yield the single item 7102.
        assertEquals(Arrays.asList(7102L), ids(run(new AllTakeAwayGadgetItemsRequest(app, 1, "tea"))));
        assertEquals(7102, run(new TakeAwayNextItemRequest(app, TAKE_AWAY, 7101, true)).getId());
        // The category after 7001 is 7002, and its item count of 2 is checked so the result comes
        // with its count filled in.
        RealmTakeAwayItem next = run(new TakeAwayNextCategoryRequest(app, TAKE_AWAY, 7001, true));
        assertEquals(7002, next.getId());
        assertEquals(2, next.getItemsCount());
        assertEquals(7301, run(new TakeAwayGadgetItemRequest(app, TAKE_AWAY, 7301)).getId());
    }

    @Test
    public void tabsComeFromRealmWhileTheirUpdateTimeMatches() throws Exception {
        // Without the gadget's update time the tabs are fetched but not kept.
        run(new TakeAwayTabsItemsRequest(app, TAKE_AWAY));
        assertEquals(0, realm.where(TakeAwayTabsGadgetItems.class).count());

        TestHost.loadContent();
        // The content load fills WidgetUpdates with the gadget's update time; both the returned
        // tabs and the stored row must carry that same value.
        long takeAwayUpdatedAt = realm.where(WidgetUpdates.class).equalTo("id", TAKE_AWAY).findFirst().getUpdatedAt();
        assertEquals(takeAwayUpdatedAt, run(new TakeAwayTabsItemsRequest(app, TAKE_AWAY)).getUpdatedAt());
        assertEquals(takeAwayUpdatedAt, realm.where(TakeAwayTabsGadgetItems.class).equalTo("id", TAKE_AWAY)
                .findFirst().getUpdatedAt());

        // The server has no tabs for the news gadget, so only stored tabs can answer.
        final long newsUpdatedAt = realm.where(WidgetUpdates.class).equalTo("id", NEWS).findFirst().getUpdatedAt();
        // Stores tabs for the news gadget with its current update time. The server has no tabs for
        // that gadget, so a successful request can only be answered from storage.
        realm.executeTransaction(r -> {
            TakeAwayTabsGadgetItems tabs = new TakeAwayTabsGadgetItems();
            tabs.setId(NEWS);
            tabs.setUpdatedAt(newsUpdatedAt);
            r.insertOrUpdate(tabs);
        });
        assertEquals(newsUpdatedAt, run(new TakeAwayTabsItemsRequest(app, NEWS)).getUpdatedAt());

        // Moves the stored time back by one, so an update time T is stored as T - 1. The tabs no
        // longer match and the request has to go to the server.
        realm.executeTransaction(r -> r.where(TakeAwayTabsGadgetItems.class).equalTo("id", NEWS).findFirst()
                .setUpdatedAt(newsUpdatedAt - 1));
        // Counts the open instances of the default realm file before the failing call, so a leaked
        // instance would show as a higher count afterwards.
        RealmConfiguration store = new RealmConfiguration.Builder().name("default.realm").build();
        int openRealms = Realm.getGlobalInstanceCount(store);
        try {
            run(new TakeAwayTabsItemsRequest(app, NEWS));
            fail("stale tabs must be fetched again");
        } catch (SpiceException expected) {
            // the server answered 404, and the request closed its realm all the same
            assertEquals(openRealms, Realm.getGlobalInstanceCount(store));
        }
    }
}
