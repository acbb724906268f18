/*
 * Sends one profile request through the caller's spice manager and does the storing inside the
 * request's own network load, before the result is returned. save() first updates or inserts the
 * login_user row through the content provider, then replaces the single RealmUser with one holding
 * the new custom fields. The listener passed with the request ignores both outcomes, so no caller
 * hears of success or failure.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.LoginShowProfileRequest;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.RealmUser;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Fetches the logged-in user's profile and stores it: the fields in the login_user row (its token
 * columns are left as they are) and the custom field values in RealmUser.
 */
public class LoginUpdateUserInfo {

    private final Context mContext;
    private final AppSpiceManager mSpiceManager;

    public LoginUpdateUserInfo(Context context, AppSpiceManager spiceManager) {
        // The application context is kept because the request built below holds it and can run
        // after the calling screen is gone.
        mContext = context.getApplicationContext();
        mSpiceManager = spiceManager;
    }

    public void updateUserFromServer() {
        // The profile is stored by the request itself, on the service's thread: the screen that
        // asked usually goes away right after login, and its listeners with it.
        mSpiceManager.execute(new LoginShowProfileRequest(mContext) {
            @Override
            public DataStore.LoginUser loadDataFromNetwork() throws Exception {
                // Storing runs before the result is returned, so an exception from the provider or
                // from Realm makes the whole request fail, and the empty listener then drops that
                // failure.
                DataStore.LoginUser user = super.loadDataFromNetwork();
                save(user);
                return user;
            }
        }, new RequestListener<DataStore.LoginUser>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
            }

            @Override
            public void onRequestSuccess(DataStore.LoginUser loginUser) {
            }
        });
    }

    private void save(DataStore.LoginUser user) {
        ContentValues values = user.toValues();
        ContentResolver resolver = mContext.getContentResolver();
        Uri uri = AppProvider.contentUriNoNotify(DataStore.LoginUser.TABLE_NAME);
        // Only the ID column is read. If a row exists, the first one is updated by its ID, so
        // columns missing from toValues() keep their values. With no row, the values are inserted
        // as a new row.
        Cursor cursor = resolver.query(uri, new String[]{DataStore.LoginUser.ID}, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                resolver.update(uri, values, DataStore.LoginUser.ID + " = ?", new String[]{cursor.getString(0)});
            } else {
                resolver.insert(uri, values);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        RealmList<EndUserCustomField> customFields = user.getCustomFieldsList();
        final RealmUser realmUser = new RealmUser();
        // A missing list is stored as an empty one, so old custom fields never outlive a profile
        // that has none.
        realmUser.setCustomFields(customFields != null ? customFields : new RealmList<EndUserCustomField>());
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The delete and the insert share one transaction, which leaves exactly one
                    // RealmUser afterwards.
                    realm.delete(RealmUser.class);
                    realm.insert(realmUser);
                }
            });
        } finally {
            // Each getDefaultInstance call needs a matching close, and this one runs even when the
            // transaction throws.
            realm.close();
        }
    }
}
