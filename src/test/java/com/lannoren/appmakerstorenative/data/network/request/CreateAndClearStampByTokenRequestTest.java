/*
 * Runs the QR-code stamp request twice against the served stamp card, first to collect and then to
 * clear. It checks both the server's answer and what is kept in the default Realm. The qr helper
 * fixes the session, gadget and stamp and varies only the code and the clear flag. The stored
 * helper counts the gadget's issuances by cleared state, so clearing must turn one uncleared
 * issuance into one cleared one rather than add another.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Application;

import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import static com.lannoren.appmakerstorenative.TestHost.run;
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
     * Only the code and the clear flag change between calls; the session, gadget and stamp stay
     * fixed.
     */
    private CreateAndClearStampByTokenRequest qr(String code, boolean clear) {
        return new CreateAndClearStampByTokenRequest(app, SESSION, GADGET, STAMP, code, clear);
    }

    /**
     * Takes the first stamp item for the gadget and filters its issuance list. It relies on that
     * item existing, which holds only after a request has stored it; before that findFirst returns
     * null.
     */
    private long stored(boolean cleared) {
        RealmStampItem stamp = realm.where(RealmStampItem.class).equalTo("gadgetId", GADGET).findFirst();
        return stamp.getIssuances().where().equalTo("isCleared", cleared).count();
    }

    @Test
    public void collectsThenClearsTheCardAndStoresTheServersStamp() throws Exception {
        StampResponse.StampCreate created = run(qr(CODE, false));

        // One collected out of a limit of five matches the card described in the class comment.
        assertEquals(1, created.getIssuance().getStampHistory().getCollectedAmount());
        assertEquals(5, created.getIssuance().getStampHistory().getLimitAmount());
        assertEquals(1, stored(false));
        // the device clock and the server's are the same here
        assertTrue(Math.abs(ServerCorrelation.getInMillis(realm)) < 5000);

        // The same code with clear set to true; afterwards no uncleared issuance is left and
        // exactly one cleared one is stored.
        run(qr(CODE, true));

        assertEquals(0, stored(false));
        assertEquals(1, stored(true));
    }
}
