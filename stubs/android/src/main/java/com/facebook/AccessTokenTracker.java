// Stand-in for the Facebook AccessTokenTracker (sign-in is not rebuilt, so the token never changes
// and the callback never runs).
package com.facebook;

public abstract class AccessTokenTracker {
    private boolean mTracking;

    /**
     * Starts tracking, as the SDK's tracker does.
     */
    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        mTracking = true;
    }

    public void stopTracking() {
        mTracking = false;
    }

    public boolean isTracking() {
        return mTracking;
    }
}
