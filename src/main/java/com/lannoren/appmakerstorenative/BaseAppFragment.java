package com.lannoren.appmakerstorenative;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;

import io.realm.Realm;

/**
 * Base of the app's screens. It holds a UI-thread Realm and a spice manager for the fragment's
 * lifetime (both opened on first use, closed in onDestroy), and shows progress in the optional
 * views R.id.progressBar and R.id.tvEmpty of its layout.
 */
public abstract class BaseAppFragment extends Fragment {

    private Realm mRealm;
    private AppSpiceManager mSpiceManager;
    private boolean mLoadingEnabled;

    public Realm getRealm() {
        if (mRealm == null || mRealm.isClosed()) {
            mRealm = Realm.getDefaultInstance();
        }
        return mRealm;
    }

    /**
     * Started on first use with the host activity, so it is available from onCreate on.
     */
    public AppSpiceManager getSpiceManager() {
        if (mSpiceManager == null) {
            mSpiceManager = new AppSpiceManager(ApiSpiceService.class);
            mSpiceManager.start(getActivity());
        }
        return mSpiceManager;
    }

    public AppCompatActivity getSupportActivity() {
        return (AppCompatActivity) getActivity();
    }

    public void startProgress() {
        setViewVisible(R.id.tvEmpty, false);
        setViewVisible(R.id.progressBar, true);
    }

    /**
     * @param isEmpty true when there is nothing to show; the empty text is shown then
     */
    public void stopProgress(boolean isEmpty) {
        setViewVisible(R.id.progressBar, false);
        setViewVisible(R.id.tvEmpty, isEmpty);
    }

    public void setLoadingEnabled(boolean loadingEnabled) {
        mLoadingEnabled = loadingEnabled;
        setViewVisible(R.id.progressBar, loadingEnabled);
    }

    public boolean isLoadingEnabled() {
        return mLoadingEnabled;
    }

    private void setViewVisible(int id, boolean visible) {
        View root = getView();
        View view = root == null ? null : root.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (mSpiceManager != null) {
            mSpiceManager.shouldStop();
            mSpiceManager = null;
        }
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
        super.onDestroy();
    }
}
