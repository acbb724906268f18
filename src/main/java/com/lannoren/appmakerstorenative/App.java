package com.lannoren.appmakerstorenative;

import android.app.Application;
import android.database.Cursor;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.managers.RealmUtils;

/**
 * Sets up the local stores before any screen or service runs: Realm, then the login token saved
 * in login_user ("remember me"), so the user stays signed in.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RealmUtils.initRealm(this);
        restoreLoginToken();
    }

    private void restoreLoginToken() {
        Cursor cursor = getContentResolver().query(AppProvider.contentUriNoNotify(DataStore.LoginUser.TABLE_NAME),
                new String[]{DataStore.LoginUser.TOKEN}, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                String token = cursor.getString(0);
                if (!TextUtils.isEmpty(token)) {
                    DataStore.LoginUser.setToken(token);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
