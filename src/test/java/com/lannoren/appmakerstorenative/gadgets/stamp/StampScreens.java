package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.octo.android.robospice.request.SpiceRequest;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the stamp gadget (106; stamp 6001 at 59.9096, 10.7430 within 100 m, and at 59.9275,
 * 10.7310 within 50 m; 5 a card, one a day, code "FJORD-6001") for a device without a login.
 */
final class StampScreens {

    static final long GADGET = 106;
    static final long STAMP = 6001;
    static final String CODE = "FJORD-6001";
    static final String DEVICE = "device-1";

    private StampScreens() {
    }

    /**
     * Fresh back end and stores, nobody logged in, this device's id, and the content loaded; the
     * activity returned hosts the requests the tests run.
     */
    static FragmentActivity loadApp() throws Exception {
        Application app = TestHost.start();
        DataStore.LoginUser.setToken(null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        run(activity, new AppContentRequest(activity));
        return activity;
    }

    /** Runs the request as the app does; the answer, or the error response of a refusal. */
    static <T> Object run(FragmentActivity activity, SpiceRequest<T> request) throws Exception {
        AppSpiceManager spiceManager = new AppSpiceManager(ApiSpiceService.class);
        spiceManager.start(activity);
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
                throw new AssertionError("no network");
            }
        });
        TestHost.waitFor(() -> result[0] != null);
        spiceManager.shouldStop();
        return result[0];
    }

    /** Selects the gadget on the home screen's listener and opens the GadgetActivity it starts. */
    static GadgetActivity openGadget() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).get();
        ((OnGadgetFragmentInteractionListener) home).onNewGadgetSelected("stamp", GADGET);
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
    }
}
