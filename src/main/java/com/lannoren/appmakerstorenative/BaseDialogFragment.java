package com.lannoren.appmakerstorenative;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;

/**
 * Base of the app's dialogs: a spice manager for the dialog's lifetime (started on first use,
 * stopped in onDestroy) and progress shown in the optional view R.id.progressBar.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private AppSpiceManager mSpiceManager;

    public AppSpiceManager getSpiceManager() {
        if (mSpiceManager == null) {
            mSpiceManager = new AppSpiceManager(ApiSpiceService.class);
            mSpiceManager.start(getActivity());
        }
        return mSpiceManager;
    }

    protected void startProgress() {
        setProgressVisible(true);
    }

    protected void stopProgress() {
        setProgressVisible(false);
    }

    private void setProgressVisible(boolean visible) {
        View root = getView();
        View progress = root == null ? null : root.findViewById(R.id.progressBar);
        if (progress != null) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (mSpiceManager != null) {
            mSpiceManager.shouldStop();
            mSpiceManager = null;
        }
        super.onDestroy();
    }
}
