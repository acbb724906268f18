/*
 * Logs in before each test and stores the returned token, so the item requests that follow run as
 * that user. They then create and edit information items in gadget 105. The first test uploads a
 * small file with a new item. It checks that the photo URL names the new item's id, and that the
 * next content load stores the item with that photo under the requested category. The second test
 * creates an item, then edits it by passing the created id.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Application;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import io.realm.Realm;

import static com.lannoren.appmakerstorenative.TestHost.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoCreateUpdateItemRequestTest {

    private static final long GADGET_ID = 105;

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestHost.start();
        // The token is set before any item request runs, so creating and editing are done as the
        // logged-in user.
        DataStore.LoginUser.setToken(run(new EndUserLoginRequest(app, new LoginModel("demo", "secret1"))).getToken());
    }

    @Test
    public void createsAnItemAndUploadsItsPhotoToThatItem() throws Exception {
        // Writes only a four-byte PNG signature. The test checks where the photo ends up, not what
        // it contains.
        File photo = new File(app.getCacheDir(), "bakery.png");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();

        RealmInformationItem item = run(new InfoCreateUpdateItemRequest(app, GADGET_ID,
                body("New bakery", 5001), photo.getPath()));

        // A nonzero id shows the server assigned one. A photo URL containing "/info-" plus that id
        // and a dash shows the upload went to the same item.
        assertNotEquals(0, item.getId());
        assertEquals("New bakery", item.getTitle());
        assertTrue(item.getOriginalPhoto(), item.getOriginalPhoto().contains("/info-" + item.getId() + "-"));

        // the gadget as served next holds the item, with its photo, in its category
        TestHost.loadContent();
        Realm realm = Realm.getDefaultInstance();
        try {
            // Filtering on both the id and category 5001 checks that the item was filed under the
            // category given in the body.
            RealmInformationItem stored = realm.where(RealmInformationItem.class).equalTo("id", item.getId())
                    .equalTo("categoryId", 5001L).findFirst();
            assertEquals(item.getOriginalPhoto(), stored.getOriginalPhoto());
        } finally {
            realm.close();
        }
    }

    @Test
    public void editsTheUsersItem() throws Exception {
        RealmInformationItem created = run(new InfoCreateUpdateItemRequest(app, GADGET_ID, body("Bakery", 0), null));

        // This form passes the existing id as a last argument, so the request edits rather than
        // creates; the id staying the same confirms it.
        RealmInformationItem edited = run(new InfoCreateUpdateItemRequest(app, GADGET_ID,
                body("Bakery and cafe", 0), null, created.getId()));

        assertEquals(created.getId(), edited.getId());
        assertEquals("Bakery and cafe", edited.getTitle());
    }

    /**
     * Nests the title, category and coordinates under "widget_information_data", the object the
     * requests send as their body.
     */
    private static JsonObject body(String title, long categoryId) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.addProperty("category_id", categoryId);
        data.addProperty("latitude", 59.91);
        data.addProperty("longitude", 10.74);
        JsonObject body = new JsonObject();
        body.add("widget_information_data", data);
        return body;
    }
}
