// Stand-in for the Facebook FacebookCallback (the real SDK needs Facebook's services and resources).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
