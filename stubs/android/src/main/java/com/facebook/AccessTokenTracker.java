// Stand-in for the Facebook AccessTokenTracker (sign-in is not rebuilt, so the callback runs only
// when a token is set with AccessToken.setCurrentAccessToken).
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
    private static final List<AccessTokenTracker> sTracking = new ArrayList<>();

    /**
     * Starts tracking, as the SDK's tracker does.
     */
    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void startTracking() {
        if (!sTracking.contains(this)) {
            sTracking.add(this);
        }
    }

    public void stopTracking() {
        sTracking.remove(this);
    }

    public boolean isTracking() {
        return sTracking.contains(this);
    }

    /**
     * Tells every tracker that is tracking, as the SDK does when the current token changes.
     */
    static void notifyTracking(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        for (AccessTokenTracker tracker : new ArrayList<>(sTracking)) {
            tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
        }
    }
}
