package com.lannoren.appmakerstorenative.managers;

import android.content.Context;
import android.util.Log;

import com.lannoren.appmakerstorenative.data.realm.RealmItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;

/**
 * Static helpers for Realm setup and deletion.
 */
public abstract class RealmUtils {

    private static final String REALM_DB_ASSETS_PATH = "databases" + File.separator + "default.realm";

    public static void initRealm(Context context) {
        // The config copies a bundled asset database on first creation.
        Realm.init(context);

        // настройки базы
        RealmConfiguration realmConfiguration = getRealmBuilder().build();

        // удаляется, если испортилась структура
        try {
            // The check opens the app's own config, so a first start copies the asset. Opening it
            // with an outdated schema throws, so the file is deleted and rebuilt from the asset.
            Realm realm = Realm.getInstance(realmConfiguration); // проверяем, работает ли база
            realm.close();
        } catch (RealmMigrationNeededException migrationEx) {
            Log.v("realm", "realm was updated");
            Realm.deleteRealm(realmConfiguration);
        }

        // настройка базы
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    private static RealmConfiguration.Builder getRealmBuilder() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("default.realm");
        builder.assetFile(REALM_DB_ASSETS_PATH);

        return builder;
    }

    public static void deleteNotNull(RealmObject realmObject) {
        if (realmObject != null) {
            realmObject.deleteFromRealm();
        }
    }

    /**
     * Only children are cascade-deleted; the list entries themselves stay for the caller to
     * remove.
     */
    public static void deleteListCascade(RealmList<? extends RealmItem> items) {
        for (RealmItem item : items) {
            item.deleteCascade();
        }
    }

    /**
     * Opens and closes its own instance, also when the transaction throws.
     */
    public static void executeSingleTransaction(Realm.Transaction transaction) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
    }
}
