package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.LoginUserTokenResponse;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.data.network.request.EndUserLoginRequest;
import com.lannoren.appmakerstorenative.fragments.login.LoginUpdateUserInfo;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Set-up shared by the information gadget's tests: the app's content loaded into Realm, a login
 * as the sample user, and the gadget's screens opened as the app opens them.
 */
class InformationTestSupport {

    static final long GADGET_ID = 105;

    final Activity activity;
    final AppSpiceManager spiceManager;

    InformationTestSupport() throws Exception {
        TestHost.start();
        DataStore.LoginUser.setToken(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        spiceManager = new AppSpiceManager(ApiSpiceService.class);
        spiceManager.start(activity);
        run(new AppContentRequest(activity));
    }

    void stop() {
        spiceManager.shouldStop();
        DataStore.LoginUser.setToken(null);
    }

    <T> T run(SpiceRequest<T> request) throws Exception {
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

    /** Logs in as the data file's user (id 1) and stores the profile as the login screen does. */
    void logIn() throws Exception {
        LoginUserTokenResponse response = run(new EndUserLoginRequest(activity, new LoginModel("demo", "secret1")));
        DataStore.LoginUser.setToken(response.getToken());
        new LoginUpdateUserInfo(activity, spiceManager).updateUserFromServer();
        TestHost.waitFor(() -> {
            Cursor cursor = activity.getContentResolver().query(AppProvider.contentUri("login_user"),
                    new String[]{"_id"}, null, null, null);
            boolean stored = cursor.moveToFirst() && cursor.getLong(0) == 1;
            cursor.close();
            return stored;
        });
    }

    /** GadgetActivity showing the information screen of the entry (the gadget id: its top level). */
    static GadgetActivity openEntry(Context context, long paramId) {
        Bundle args = new Bundle();
        args.putLong("gadget_id", GADGET_ID);
        args.putLong("param_id", paramId);
        return Robolectric.buildActivity(GadgetActivity.class,
                GadgetActivity.getStartIntent(context, InformationMainFragment.class.getName(), args)).setup().get();
    }

    /** Lays the list out tall enough for every row, then returns the row views. */
    static List<View> rows(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }
}
