package com.lannoren.appmakerstorenative;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.data.network.request.AppCredentialsRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.fragments.OnGadgetFragmentInteractionListener;
import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.gadgets.booking.BookingMainFragment;
import com.lannoren.appmakerstorenative.gadgets.events.EventsMainFragment;
import com.lannoren.appmakerstorenative.gadgets.information.InformationMainFragment;
import com.lannoren.appmakerstorenative.gadgets.news.NewsMainFragment;
import com.lannoren.appmakerstorenative.gadgets.photo.PhotoMainFragment;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampGeo;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampMainFragment;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayCartFragment;
import com.lannoren.appmakerstorenative.gadgets.you_tube.YouTubeMainFragment;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Launcher: loads the app's credentials and content from the server, then shows the home screen
 * (the gadget list; the login first in a protected app). A gadget opens its main screen in
 * GadgetActivity.
 */
public class MainActivity extends BaseAppActivity implements OnGadgetFragmentInteractionListener {

    /**
     * Main screen of each gadget key that this build can open.
     */
    private static final Map<String, Class<? extends Fragment>> GADGET_FRAGMENTS = new HashMap<>();

    static {
        GADGET_FRAGMENTS.put("booking", BookingMainFragment.class);
        GADGET_FRAGMENTS.put("take_away", TakeAwayCartFragment.class);
        GADGET_FRAGMENTS.put("news", NewsMainFragment.class);
        GADGET_FRAGMENTS.put("photo", PhotoMainFragment.class);
        GADGET_FRAGMENTS.put("you_tube", YouTubeMainFragment.class);
        GADGET_FRAGMENTS.put("events", EventsMainFragment.class);
        GADGET_FRAGMENTS.put("stamp", StampMainFragment.class);
        GADGET_FRAGMENTS.put("information", InformationMainFragment.class);
    }

    private AppSpiceManager mSpiceManager;
    private StampGeo.LocationSettingsApiResolver mLocationSettingsResolver;
    private View mProgress;
    private View mLoadError;

    /**
     * The main screen of the gadget key, or null when this build cannot open it.
     */
    public static Class<? extends Fragment> getGadgetFragmentClass(String key) {
        return GADGET_FRAGMENTS.get(key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mProgress = findViewById(R.id.progressBar);
        mLoadError = findViewById(R.id.tvLoadError);
        mLoadError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });

        mSpiceManager = new AppSpiceManager(ApiSpiceService.class);
        mSpiceManager.start(this);

        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            loadContent();
        } else {
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * The credentials come first, so the home screen finds the Facebook app id its Like needs.
     */
    private void loadContent() {
        mProgress.setVisibility(View.VISIBLE);
        mLoadError.setVisibility(View.GONE);
        mSpiceManager.execute(new AppCredentialsRequest(this), new RequestListener<AppCredentials>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                loadAppContent();
            }

            @Override
            public void onRequestSuccess(AppCredentials appCredentials) {
                loadAppContent();
            }
        });
    }

    private void loadAppContent() {
        mSpiceManager.execute(new AppContentRequest(this), new RequestListener<Integer>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                onContentLoaded();
            }

            @Override
            public void onRequestSuccess(Integer updatedGadgets) {
                onContentLoaded();
            }
        });
    }

    /**
     * The home screen needs the app status; without it (first start and the load failed) the
     * error is shown, and a tap on it loads again. A protected app shows the login to a user who
     * is not logged in, and the home screen after it.
     */
    private void onContentLoaded() {
        mProgress.setVisibility(View.GONE);
        if (RealmAppStatus.getInstance() == null) {
            mLoadError.setVisibility(View.VISIBLE);
            return;
        }
        Fragment home = GadgetListFragment.newInstance();
        if (RealmAppStatus.getInstance().isProtection() && !DataStore.LoginUser.isAuthorized()) {
            home = LoginFragment.newInstance(GadgetListFragment.class.getCanonicalName(), null);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, home)
                .commitAllowingStateLoss();
    }

    @Override
    public void onNewGadgetSelected(String key, long id) {
        Class<? extends Fragment> fragmentClass = getGadgetFragmentClass(key);
        if (fragmentClass == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putLong(BaseRealmGadgetFragment.ARG_GADGET_ID, id);
        args.putLong(BaseRealmGadgetFragment.ARG_PARAM_ID, id);
        GadgetActivity.start(this, fragmentClass.getName(), args);
    }

    @Override
    public void onLocationSettingsResolverSet(StampGeo.LocationSettingsApiResolver resolver) {
        mLocationSettingsResolver = resolver;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mLocationSettingsResolver != null) {
            mLocationSettingsResolver.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mLocationSettingsResolver != null) {
            mLocationSettingsResolver.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        mSpiceManager.shouldStop();
        super.onDestroy();
    }
}
