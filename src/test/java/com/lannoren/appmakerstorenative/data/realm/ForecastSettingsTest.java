/*
 * Checks that ForecastSettings.getInstance keeps one settings row per gadget id, creating it on
 * first use. The starting scale comes from the gadget's temperature_scale setting. Settings start
 * in Celsius when no gadget is stored; a stored forecast gadget set to fahrenheit starts in
 * Fahrenheit.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.Gson;
import com.lannoren.appmakerstorenative.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForecastSettingsTest {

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
    public void oneSettingsRowPerGadgetStartingInCelsius() {
        ForecastSettings settings = ForecastSettings.getInstance(realm, 5);
        assertTrue(settings.isCelsius());
        // The setter runs inside a write transaction, because Realm only allows changes to a
        // managed object within one.
        realm.beginTransaction();
        settings.setCelsius(false);
        realm.commitTransaction();

        assertFalse(ForecastSettings.getInstance(realm, 5).isCelsius());
        // Gadget 6 gets a new row with the Celsius default while gadget 5 keeps its change, which
        // is why two rows exist.
        assertTrue(ForecastSettings.getInstance(realm, 6).isCelsius());
        assertEquals(2, realm.where(ForecastSettings.class).count());
    }

    @Test
    public void aFahrenheitGadgetStartsInFahrenheit() {
        realm.beginTransaction();
        // Plain Gson with no custom deserializer fills the gadget and its setting from the JSON
        // before it is written.
        realm.copyToRealmOrUpdate(new Gson().fromJson(
                "{\"id\":7,\"key\":\"forecast\",\"setting\":{\"temperature_scale\":\"fahrenheit\"}}", RealmGadget.class));
        realm.commitTransaction();

        assertFalse(ForecastSettings.getInstance(realm, 7).isCelsius());
    }
}
