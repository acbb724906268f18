package com.lannoren.appmakerstorenative.fragments.login;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.TestHost;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.realm.RealmUser;
import com.facebook.AccessToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the login screens as a user would: the app's content is loaded from the back-end
 * stand-in, then ShowUserActivity is opened the way the home screen opens it.
 */
final class LoginScreens {

    private LoginScreens() {
    }

    /** Fresh back end and stores, nobody logged in, and the app's content (with its status) loaded. */
    static void loadApp() throws Exception {
        TestHost.start();
        AccessToken.setCurrentAccessToken(null);
        TestHost.loadContent();
    }

    static ShowUserActivity openLogin() {
        return open(false).get();
    }

    static ShowUserActivity openProfile() {
        return open(true).get();
    }

    static ActivityController<ShowUserActivity> open(boolean profile) {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment caller = new Fragment();
        home.getSupportFragmentManager().beginTransaction().add(caller, "home").commitNow();
        if (profile) {
            ShowUserActivity.startShowProfile(caller);
        } else {
            ShowUserActivity.startWithLogin(caller);
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ShowUserActivity.class, intent).setup();
    }

    /**
     * Logs in on the login screen with "remember me" and waits until a profile is stored (one an
     * earlier login stored counts too).
     */
    static void logIn(String login, String password) throws Exception {
        ShowUserActivity activity = openLogin();
        type(activity, R.id.editTextLogin, login);
        type(activity, R.id.editTextPassword, password);
        click(activity, R.id.checkBox);
        click(activity, R.id.buttonLogin);
        waitFor(() -> activity.isFinishing() && loginUser("email") != null && realmUserStored());
    }

    static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static View view(FragmentActivity activity, int id) {
        return screen(activity).getView().findViewById(id);
    }

    static void type(FragmentActivity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    static void click(FragmentActivity activity, int id) {
        view(activity, id).performClick();
        TestHost.idle();
    }

    /** Like TestHost.waitFor, and lets the main looper's clock run, for delayed work. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        TestHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /** Waits, with the main looper held, until the AsyncTasks started so far (they run in turn) are done. */
    static void awaitTasks() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    /** A column of the stored login_user row, or null. */
    static String loginUser(String column) {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(AppProvider.contentUriNoNotify(DataStore.LoginUser.TABLE_NAME), null, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(column)) : null;
        } finally {
            cursor.close();
        }
    }

    private static boolean realmUserStored() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(RealmUser.class).count() > 0;
        } finally {
            realm.close();
        }
    }
}
