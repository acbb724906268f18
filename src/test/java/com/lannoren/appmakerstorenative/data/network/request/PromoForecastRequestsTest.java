package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Application;

import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static com.lannoren.appmakerstorenative.TestHost.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
        run(new PromoContentRequest(app, 107));
        assertEquals(1, realm.where(RealmPromoContent.class).count());
    }

    @Test
    public void forecastIsFetchedByCoordinates() throws Exception {
        assertNotNull(run(new ForecastRequest(app, "59.91", "10.75")));
    }
}
