// Stand-in for the Facebook AccessToken (sign-in is not rebuilt, so no token ever exists).
package com.facebook;

public final class AccessToken {
    private final String mToken;
    private final String mUserId;

    AccessToken(String token, String userId) {
        mToken = token;
        mUserId = userId;
    }

    /**
     * Always null: sign-in is not rebuilt.
     */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        return mUserId;
    }
}
