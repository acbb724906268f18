package com.lannoren.appmakerstorenative.gadgets.events;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the events gadget as a user would: the app's content is loaded from the back-end
 * stand-in (gadget 103: "Jazz evening" 3001 auto-approves, "Wine tasting" 3002 does not; every
 * guest is listed), then the gadget is opened the way the home screen opens it.
 */
final class EventsScreens {

    static final long GADGET = 103;
    static final long JAZZ = 3001;
    static final long WINE = 3002;

    private EventsScreens() {
    }

    /** Fresh back end and stores, nobody logged in (a device with an id), and the content loaded. */
    static void loadApp() throws Exception {
        TestHost.start();
        DataStore.LoginUser.setToken(null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppSpiceManager spiceManager = new AppSpiceManager(ApiSpiceService.class);
        spiceManager.start(activity);
        final boolean[] done = new boolean[1];
        spiceManager.execute(new AppContentRequest(activity), new RequestListener<Integer>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                throw new AssertionError(spiceException);
            }

            @Override
            public void onRequestSuccess(Integer updated) {
                done[0] = true;
            }
        });
        TestHost.waitFor(() -> done[0]);
        spiceManager.shouldStop();
    }

    /** Selects the gadget on the home screen's listener and opens the GadgetActivity it starts. */
    static GadgetActivity openGadget() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).get();
        ((OnGadgetFragmentInteractionListener) home).onNewGadgetSelected("events", GADGET);
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
    }

    /** Opens the gadget, then taps the event's row of the list. */
    static GadgetActivity openEvent(int row) throws Exception {
        GadgetActivity activity = openGadget();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        TestHost.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(row).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }
}
