package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Activity;

import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;
import com.octo.android.robospice.request.SpiceRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Collecting and clearing a stamp by QR code (gadget 106, stamp 6001: 5 a card, one a day, code
 * "FJORD-6001"), as a scanner screen would run the request for a device without a login.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAndClearStampByTokenRequestTest {

    private static final long GADGET = 106;
    private static final long STAMP = 6001;
    private static final String CODE = "FJORD-6001";
    private static final String SESSION = "device-qr";

    private Activity activity;
    private AppSpiceManager spiceManager;
    private Realm realm;

    @Before
    public void setUp() {
        TestHost.start();
        DataStore.LoginUser.setToken(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        spiceManager = new AppSpiceManager(ApiSpiceService.class);
        spiceManager.start(activity);
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        spiceManager.shouldStop();
        realm.close();
    }

    /** The answer, or the error the server refused with. */
    private <T> Object run(SpiceRequest<T> request) throws Exception {
        final Object[] result = new Object[1];
        spiceManager.execute(request, new AppSpiceManager.ErrorRequestListener<T>() {
            @Override
            public void onRequestSuccess(T answer) {
                result[0] = answer;
            }

            @Override
            public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                result[0] = errorResponse;
            }

            @Override
            public void onNoNetwork() {
                result[0] = new AssertionError("no network");
            }
        });
        TestHost.waitFor(() -> result[0] != null);
        return result[0];
    }

    private CreateAndClearStampByTokenRequest qr(String code, boolean clear) {
        return new CreateAndClearStampByTokenRequest(activity, SESSION, GADGET, STAMP, code, clear);
    }

    private long stored(boolean cleared) {
        RealmStampItem stamp = realm.where(RealmStampItem.class).equalTo("gadgetId", GADGET).findFirst();
        return stamp.getIssuances().where().equalTo("isCleared", cleared).count();
    }

    @Test
    public void collectsThenClearsTheCardAndStoresTheServersStamp() throws Exception {
        StampResponse.StampCreate created = (StampResponse.StampCreate) run(qr(CODE, false));

        assertEquals(1, created.getIssuance().getStampHistory().getCollectedAmount());
        assertEquals(5, created.getIssuance().getStampHistory().getLimitAmount());
        assertEquals(1, stored(false));
        // the device clock and the server's are the same here
        assertTrue(Math.abs(ServerCorrelation.getInMillis(realm)) < 5000);

        run(qr(CODE, true));

        assertEquals(0, stored(false));
        assertEquals(1, stored(true));
    }

    @Test
    public void refusesAWrongCodeAndASecondStampTheSameDay() throws Exception {
        ErrorResponse wrongCode = (ErrorResponse) run(qr("FJORD-0000", false));
        assertEquals(STAMP, wrongCode.stampDataId);

        run(qr(CODE, false));
        ErrorResponse tooEarly = (ErrorResponse) run(qr(CODE, false));

        assertEquals("Next stamp issuance is available after some time later", tooEarly.error.details.base.get(0));
        assertEquals(STAMP, tooEarly.stampDataId);
        assertEquals(1, stored(false));
    }
}
