package com.lannoren.appmakerstorenative.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook sign-in with the app's Facebook app id (the domain's id when the app has none). The
 * token tracker passed to startTracking learns the result of the sign-in.
 */
public class FacebookManager {

    private final String mAppId;
    private final CallbackManager mCallbackManager = CallbackManager.Factory.create();
    private AccessTokenTracker mAccessTokenTracker;

    public FacebookManager(Activity activity) {
        String appId = CredentialsManager.getFacebookAppId(activity);
        if (TextUtils.isEmpty(appId)) {
            appId = CredentialsManager.getDomainFacebookAppId(activity);
        }
        mAppId = appId;
        if (hasActiveAppId()) {
            FacebookSdk.setApplicationId(mAppId);
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
    }

    public boolean hasActiveAppId() {
        return !TextUtils.isEmpty(mAppId);
    }

    /**
     * Starts the sign-in from the fragment; the tracker, which replaces any earlier one, is told
     * when the token changes, and onCancelOrError (when not null) runs when the sign-in is
     * cancelled or fails.
     */
    public void startTracking(Fragment fragment, AccessTokenTracker tracker, final Runnable onCancelOrError) {
        if (mAccessTokenTracker != null) {
            mAccessTokenTracker.stopTracking();
        }
        mAccessTokenTracker = tracker;
        // The callback manager routes the sign-in result; a success reaches the caller through
        // the tracker's token change.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
            }

            @Override
            public void onCancel() {
                if (onCancelOrError != null) {
                    onCancelOrError.run();
                }
            }

            @Override
            public void onError(FacebookException error) {
                onCancel();
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
    }

    public void deliverActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public static void logout(Context context) {
        LoginManager.getInstance().logOut();
    }

    /**
     * Asks for the signed-in user's id, names, e-mail and gender.
     */
    public static void getUserInfo(GraphRequest.GraphJSONObjectCallback callback) {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), callback);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,first_name,last_name,email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * The picture of the signed-in user, or null when nobody is signed in.
     */
    public static String getUserPictureURL() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null) {
            return null;
        }
        return "https://graph.facebook.com/" + token.getUserId() + "/picture?type=large";
    }
}
