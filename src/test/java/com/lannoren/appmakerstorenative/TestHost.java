package com.lannoren.appmakerstorenative;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the back-end stand-in with fresh state, an empty Realm, nobody
 * logged in, the RoboSpice service binding, and idling the main looper while work runs on other
 * threads.
 */
public final class TestHost {

    private TestHost() {
    }

    public static Application start() {
        backend("start");
        backend("reset");
        DataStore.LoginUser.setToken(null);
        Application app = RuntimeEnvironment.getApplication();
        Realm.deleteRealm(new RealmConfiguration.Builder().name("default.realm").build());
        ComponentName service = new ComponentName(app, ApiSpiceService.class);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        IBinder binder = Robolectric.buildService(ApiSpiceService.class).create().get()
                .onBind(new Intent(app, ApiSpiceService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        return app;
    }

    /** Has the back-end stand-in serve another theme (null: the data file's) until the next start. */
    public static void serveTheme(String mobileTheme) {
        backend("setTheme", mobileTheme);
    }

    /** Has the back-end stand-in serve a protected app until the next start. */
    public static void serveProtectedApp() {
        backend("setProtection", true);
    }

    /**
     * The stand-in listens once per JVM, so it is loaded outside Robolectric's sandboxes, each of
     * which loads the test classes anew.
     */
    private static void backend(String method, Object... args) {
        try {
            for (Method m : ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer").getMethods()) {
                if (m.getName().equals(method)) {
                    m.invoke(null, args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most 20 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            Thread.sleep(10);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the request through an AppSpiceManager, as the screens do; a failure is thrown. */
    public static <T> T run(SpiceRequest<T> request) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppSpiceManager spiceManager = new AppSpiceManager(ApiSpiceService.class);
        spiceManager.start(activity);
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
        try {
            spiceManager.execute(request, new RequestListener<T>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    result[0] = spiceException;
                    done[0] = true;
                }

                @Override
                public void onRequestSuccess(T answer) {
                    result[0] = answer;
                    done[0] = true;
                }
            });
            waitFor(() -> done[0]);
        } finally {
            spiceManager.shouldStop();
        }
        if (result[0] instanceof SpiceException) {
            throw (SpiceException) result[0];
        }
        @SuppressWarnings("unchecked") T answer = (T) result[0];
        return answer;
    }

    /** Loads the app's content into Realm, as the launcher does; returns the gadgets fetched. */
    public static int loadContent() throws Exception {
        return run(new AppContentRequest(Robolectric.buildActivity(Activity.class).setup().get()));
    }

    /** Opens a gadget the way the home screen does: MainActivity starts GadgetActivity for it, set up here. */
    public static ActivityController<GadgetActivity> openGadget(String key, long id) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).get();
        home.onNewGadgetSelected(key, id);
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(GadgetActivity.class, started).setup();
    }

    /** Whether a TextView under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
