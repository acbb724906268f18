/*
 * Tests how RealmContentManager stores gadgets, which are parsed from JSON with the app's
 * GadgetDeserializer, in the default Realm opened after TestHost.start. Gadgets are stored with
 * addGadgetToRealm at a chosen updatedAt. initAppContent is then run against a server status whose
 * widget_updates list gives each gadget id with its time, and the ids it returns are taken as the
 * outdated ones. The tests check which gadgets and child items survive a sync, that event read
 * flags persist when a gadget is stored again, and that a blocked gadget is removed.
 */
package com.lannoren.appmakerstorenative.managers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.network.GadgetDeserializer;
import com.lannoren.appmakerstorenative.data.realm.EventStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmNewsItem;
import com.lannoren.appmakerstorenative.data.realm.RealmPhotoItem;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RealmContentManagerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(RealmGadget.class, new GadgetDeserializer()).create();
    /**
     * A shared instance; every call below passes it this test's Realm explicitly.
     */
    private final RealmContentManager manager = RealmContentManager.getInstance();
    private Realm realm;

    @Before
    public void setUp() {
        TestHost.start();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        // Each setUp opens a Realm instance, so each test closes its own.
        realm.close();
    }

    private void store(long updatedAt, String json) {
        RealmGadget gadget = gson.fromJson(json, RealmGadget.class);
        // The time is set after parsing, so a test picks the stored updatedAt independently of the
        // JSON.
        gadget.setUpdatedAt(updatedAt);
        manager.addGadgetToRealm(realm, gadget);
    }

    private Set<Long> sync(String widgetUpdates) {
        // Wraps the given array as the widget_updates field so Gson can build a RealmAppStatus
        // from it.
        RealmAppStatus status = gson.fromJson("{\"widget_updates\":" + widgetUpdates + "}", RealmAppStatus.class);
        Set<Long> ids = new HashSet<>();
        // A fresh, empty RealmAppContent each time; the returned WidgetUpdates are reduced to
        // their ids.
        for (WidgetUpdates update : manager.initAppContent(realm, new RealmAppContent(), status)) {
            ids.add(update.getId());
        }
        return ids;
    }

    private RealmGadget gadget(long id) {
        return realm.where(RealmGadget.class).equalTo("id", id).findFirst();
    }

    @Test
    public void keepsGadgetsInStepWithTheServerList() {
        store(10, "{\"id\":1,\"key\":\"news\",\"items\":[{\"id\":11,\"title\":\"Feed\"}]}");
        store(10, "{\"id\":2,\"key\":\"photo\",\"items\":[{\"id\":21,\"name\":\"Terrace\"}]}");
        store(10, "{\"id\":3,\"key\":\"take_away\"}");
        store(10, "{\"id\":5,\"key\":\"news\",\"items\":[{\"id\":51,\"title\":\"Other\"}]}");

        // Gadget 1 is newer on the server (20 against 10), and 4 is not stored, so both come back
        // as outdated. Gadget 5 has the same time and is kept. Gadget 2 is not listed and goes
        // with its photo items, while the unlisted take_away gadget 3 is expected to stay.
        Set<Long> outdated = sync("[{\"id\":1,\"updated_at\":20},{\"id\":4,\"updated_at\":5},"
                + "{\"id\":5,\"updated_at\":10}]");

        assertEquals(new HashSet<>(java.util.Arrays.asList(1L, 4L)), outdated);
        assertNull(gadget(2));
        assertEquals(0, realm.where(RealmPhotoItem.class).count());
        assertNotNull(gadget(3));
        assertEquals(1, realm.where(RealmNewsItem.class).equalTo("gadgetId", 5L).count());

        // an empty list changes nothing
        assertEquals(0, sync("[]").size());
        assertNotNull(gadget(1));
    }

    @Test
    public void eventsKeepTheirReadFlagsAcrossARefresh() {
        String events = "{\"id\":7,\"key\":\"events\",\"items\":[{\"id\":71},{\"id\":72}]}";
        store(1, events);
        // Both events count as new when first stored.
        assertEquals(2, gadget(7).getEventsCount());

        realm.beginTransaction();
        // Marks event 71 as read inside a transaction, since Realm writes need one.
        realm.where(EventStatus.class).equalTo("id", 71L).findFirst().setNew(false);
        realm.commitTransaction();
        // Storing the same JSON again with a later time must keep event 71's status, so only 72
        // still counts as new.
        store(2, events);

        assertFalse(realm.where(EventStatus.class).equalTo("id", 71L).findFirst().isNew());
        assertEquals(1, gadget(7).getEventsCount());
    }

    @Test
    public void aBlockedGadgetIsOnlyDeleted() {
        store(1, "{\"id\":1,\"key\":\"news\",\"items\":[{\"id\":11,\"title\":\"Feed\"}]}");
        // Same id with blocked set and a later time: the gadget and its news items are removed and
        // nothing takes their place.
        store(2, "{\"id\":1,\"key\":\"news\",\"blocked\":true,\"items\":[{\"id\":11,\"title\":\"Feed\"}]}");

        assertNull(gadget(1));
        assertEquals(0, realm.where(RealmNewsItem.class).count());
    }
}
