/*
 * Checks the whole-app content load and the countries request against data served through
 * TestHost, reading what they store from the default Realm. Each test opens a Realm in setUp and
 * closes it in tearDown. The first test loads twice to show that a second load with no server
 * changes updates nothing. The second parses a single gadget's JSON with the gadget deserializer
 * directly. The third compares the countries a request returns with the rows it stored.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.google.gson.GsonBuilder;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmNewsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPhotoItem;
import com.lannoren.appmakerstorenative.data.network.request.CountriesListRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppContentRequestTest {

    private Realm realm;

    @Before
    public void setUp() {
        TestHost.start();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    @Test
    public void loadsStatusContentAndEveryGadgetWithItsItems() throws Exception {
        // loadContent returns how many gadgets it updated. On this first load every stored gadget
        // counts, so the figure must equal the gadget row count.
        int updated = TestHost.loadContent();

        long gadgets = realm.where(RealmGadget.class).count();
        assertTrue(gadgets >= 8);
        assertEquals(gadgets, updated);
        assertNotNull(realm.where(RealmAppStatus.class).findFirst());
        assertNotNull(realm.where(RealmAppContent.class).findFirst());
        // News and photo items are separate rows keyed by their gadget id, so they are found by
        // gadgetId rather than through the gadget.
        assertEquals(2, realm.where(RealmNewsItem.class).equalTo("gadgetId", 101L).count());
        assertEquals("The terrace", realm.where(RealmPhotoItem.class).equalTo("gadgetId", 102L)
                .findAll().first().getName());

        // nothing changed on the server: a second load fetches no gadget
        assertEquals(0, TestHost.loadContent());
        // The gadget rows are all still there after a load that fetched nothing, so an empty
        // update leaves the stored set as it was.
        assertEquals(gadgets, realm.where(RealmGadget.class).count());
    }

    @Test
    public void aGadgetWhoseItemsAreNullStillParses() {
        // An explicit null for items must not stop the deserializer from filling in the other
        // fields, such as the title.
        RealmGadget gadget = new GsonBuilder().registerTypeAdapter(RealmGadget.class, new GadgetDeserializer())
                .create().fromJson("{\"id\":120,\"key\":\"news\",\"title\":\"More news\",\"items\":null}", RealmGadget.class);
        assertEquals("More news", gadget.getTitle());
    }

    @Test
    public void storesTheCountries() throws Exception {
        Country.CountryList countries = TestHost.run(new CountriesListRequest(RuntimeEnvironment.getApplication()));

        // Every country the request returns must have been written as a row, and the list must be
        // non-empty so the equality is not just 0 against 0.
        assertEquals(countries.size(), realm.where(Country.class).count());
        assertTrue(countries.size() > 0);
    }
}
