package com.lannoren.appmakerstorenative;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.managers.RealmUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.BackendServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the back-end stand-in with fresh state, an empty Realm, the
 * RoboSpice service binding, and idling the main looper while work runs on other threads.
 */
public final class TestHost {

    private TestHost() {
    }

    public static Application start() {
        BackendServer.start();
        BackendServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        RealmUtils.initRealm(app);
        Realm.deleteRealm(new RealmConfiguration.Builder().name("default.realm").build());
        ComponentName service = new ComponentName(app, ApiSpiceService.class);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        IBinder binder = Robolectric.buildService(ApiSpiceService.class).create().get()
                .onBind(new Intent(app, ApiSpiceService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        return app;
    }

    /** Idles the main looper until the condition holds, for at most 20 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
