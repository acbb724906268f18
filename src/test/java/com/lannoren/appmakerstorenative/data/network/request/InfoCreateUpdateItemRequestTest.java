package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.LoginUserTokenResponse;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoCreateUpdateItemRequestTest {

    private static final long GADGET_ID = 105;

    private Activity activity;
    private AppSpiceManager spiceManager;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        spiceManager = new AppSpiceManager(ApiSpiceService.class);
        spiceManager.start(activity);
        LoginUserTokenResponse login = run(new EndUserLoginRequest(activity, new LoginModel("demo", "secret1")));
        DataStore.LoginUser.setToken(login.getToken());
    }

    @After
    public void tearDown() {
        spiceManager.shouldStop();
        DataStore.LoginUser.setToken(null);
    }

    @Test
    public void createsAnItemAndUploadsItsPhotoToThatItem() throws Exception {
        File photo = new File(activity.getCacheDir(), "bakery.png");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();

        RealmInformationItem item = run(new InfoCreateUpdateItemRequest(activity, GADGET_ID,
                body("New bakery", 5001), photo.getPath()));

        assertNotEquals(0, item.getId());
        assertEquals("New bakery", item.getTitle());
        assertTrue(item.getOriginalPhoto(), item.getOriginalPhoto().contains("/info-" + item.getId() + "-"));

        // the gadget as served next holds the item, with its photo, in its category
        run(new AppContentRequest(activity));
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmInformationItem stored = realm.where(RealmInformationItem.class).equalTo("id", item.getId())
                    .equalTo("categoryId", 5001L).findFirst();
            assertEquals(item.getOriginalPhoto(), stored.getOriginalPhoto());
        } finally {
            realm.close();
        }
    }

    @Test
    public void editsTheUsersItem() throws Exception {
        RealmInformationItem created = run(new InfoCreateUpdateItemRequest(activity, GADGET_ID, body("Bakery", 0), null));

        RealmInformationItem edited = run(new InfoCreateUpdateItemRequest(activity, GADGET_ID,
                body("Bakery and cafe", 0), null, created.getId()));

        assertEquals(created.getId(), edited.getId());
        assertEquals("Bakery and cafe", edited.getTitle());
    }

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

    private <T> T run(SpiceRequest<T> request) throws Exception {
        final Object[] result = new Object[1];
        spiceManager.execute(request, new RequestListener<T>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                result[0] = spiceException;
            }

            @Override
            public void onRequestSuccess(T answer) {
                result[0] = answer;
            }
        });
        TestHost.waitFor(() -> result[0] != null);
        if (result[0] instanceof SpiceException) {
            throw (SpiceException) result[0];
        }
        @SuppressWarnings("unchecked") T answer = (T) result[0];
        return answer;
    }
}
