package com.lannoren.appmakerstorenative.data.network;

import android.app.Activity;
import android.util.Log;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;

/**
 * Listener for AppSpiceManager requests whose failures, by default, are only logged; screens
 * override the callbacks to show them.
 */
public abstract class BaseErrorRequestListener<T> implements AppSpiceManager.ErrorRequestListener<T> {

    private static final String TAG = BaseErrorRequestListener.class.getSimpleName();

    public BaseErrorRequestListener(Activity activity) {
    }

    @Override
    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
        Log.w(TAG, "Request failed: " + statusCode + " " + errorResponse.error.message);
    }

    @Override
    public void onNoNetwork() {
        Log.w(TAG, "No network");
    }
}
