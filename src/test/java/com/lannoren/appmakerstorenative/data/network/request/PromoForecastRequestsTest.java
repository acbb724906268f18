/*
 * Covers requests for gadget 107 and the forecast. Fetching promo content twice must replace the
 * stored content, not add to it. A forecast is fetched for a latitude and longitude passed as
 * strings. Take-away tabs are stored in Realm once the content has been loaded. Each test reads
 * from a Realm opened in setUp and closed in tearDown.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Application;

import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static com.lannoren.appmakerstorenative.TestHost.run;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PromoForecastRequestsTest {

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

    @Test
    public void promoContentReplacesTheStoredOne() throws Exception {
        run(new PromoContentRequest(app, 107));
        assertEquals(1, realm.where(RealmPromoContent.class).count());
        // A second fetch for the same gadget must leave a single row, so the stored promo is
        // replaced instead of duplicated.
        run(new PromoContentRequest(app, 107));
        assertEquals(1, realm.where(RealmPromoContent.class).count());
        RealmPromoContent promo = realm.where(RealmPromoContent.class).findFirst();
        assertEquals("Morning offer", promo.getTitle());
        assertEquals(2, promo.getItems().size());
        // Index 1 is the second item, so this also checks that the items keep the server's order.
        assertEquals(7202, promo.getItems().get(1).getId());
    }

    @Test
    public void forecastIsFetchedByCoordinates() throws Exception {
        ForecastItem forecast = run(new ForecastRequest(app, "59.91", "10.75"));
        assertEquals("Oslo", forecast.getCity());
        assertEquals(4.5f, forecast.getTemperature(), 0);
        assertEquals(3, forecast.getDays().size());
    }

    @Test
    public void takeAwayTabsAreCachedWithTheTopCategories() throws Exception {
        // The content load comes first because, as the take-away tests show, tabs fetched without
        // the gadget's update time are not kept.
        TestHost.loadContent();
        run(new TakeAwayTabsItemsRequest(app, 107));
        TakeAwayTabsGadgetItems tabs = realm.where(TakeAwayTabsGadgetItems.class).equalTo("id", 107L).findFirst();
        assertEquals(3, tabs.getItems().size());
        assertEquals(7001, tabs.getItems().get(0).getId());
    }
}
