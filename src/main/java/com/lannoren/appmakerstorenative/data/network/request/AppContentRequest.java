/*
 * Synchronizes the whole app with the server on a request thread. It fetches the app status and
 * attaches publish data to it, then fetches app content, sending a device id only for anonymous
 * users. RealmContentManager.initAppContent stores all of this and returns the widgets that are
 * out of date. Each of those gadgets is then downloaded and saved into the same Realm while a
 * progress notification shows. The result is the number of gadgets it attempted to update.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;
import com.lannoren.appmakerstorenative.managers.RealmContentManager;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

import java.util.Locale;
import java.util.Set;

import retrofit.RetrofitError;

public class AppContentRequest extends RetrofitSpiceRequest<Integer, LannorenApi> {

    //for notification
    public static final int NOTIFICATION_ID = 3;

    /**
     * The cache key is the class's canonical name, so all instances share one key.
     */
    public static final String CACHE_KEY = AppContentRequest.class.getCanonicalName();

    /**
     * The Activity supplies string resources, the generated device id and the notification
     * service.
     */
    private Activity context;

    private String apiVersion;
    private String appUid;

    public AppContentRequest(Activity context) {
        super(Integer.class, LannorenApi.class);

        this.context = context;
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
    }

    @Override
    public Integer loadDataFromNetwork() {
        setRetryPolicy(null);

        //get app status and its params
        RealmAppStatus appStatusSettings = getService().getAppStatusRequest(apiVersion, appUid);

        //fetch and save publish data to status
        AppPublishData appPublishData = getService().getAppPublishData(apiVersion, appUid);
        appStatusSettings.setAppPublishData(appPublishData);

        // Logged-in users send a null id, because the server can identify them from the auth
        // token.
        String androidId = null;
        if (!DataStore.LoginUser.isAuthorized()) {
            androidId = AndroidIdDeviceParameter.generateAndroidId(context);
        }

        RealmAppContent content = getService().getAppContent(apiVersion, appUid, androidId);

        // The default Realm is opened on the worker thread and shared by initAppContent and every
        // addGadgetToRealm call, then closed once both are done.
        Realm realm = Realm.getDefaultInstance();

        //init app content, get outdated gadgets for updating
        RealmContentManager contentManager = RealmContentManager.getInstance();
        Set<WidgetUpdates> outdatedWidgetsList = contentManager.initAppContent(realm, content, appStatusSettings);

        int updatedGadgets = 0;
        // An empty outdated set skips the notification entirely and returns 0.
        if (outdatedWidgetsList.size() > 0) {
            updatedGadgets = updateGadgets(realm, outdatedWidgetsList);
        }

        realm.close();

        return updatedGadgets;
    }

    private int updateGadgets(Realm realm, Set<WidgetUpdates> outdatedWidgetsList) {
        RealmContentManager contentManager = RealmContentManager.getInstance();

        int updatedGadgets = 0;
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle("Updating gadgets...").setSmallIcon(R.mipmap.ic_launcher);

        for (WidgetUpdates widget : outdatedWidgetsList) {
            try {
                // The title shows the count before increment. With five outdated gadgets it runs
                // from "(0/5)" to "(4/5)", and the progress bar follows the same values.
                builder.setContentTitle(String.format(Locale.getDefault(), "Updating gadgets... (%d/%d)", updatedGadgets, outdatedWidgetsList.size()));
                builder.setProgress(outdatedWidgetsList.size(), updatedGadgets, false);
                notifyManager.notify(NOTIFICATION_ID, builder.build());

                // The counter is incremented before the fetch, so the total includes gadgets whose
                // download then threw RetrofitError.
                updatedGadgets++;
                RealmGadget gadget = getService().getGadget(apiVersion, appUid, widget.getId());

                // The stored gadget takes the updatedAt from the outdated-widget entry rather than
                // the value parsed from the gadget response.
                gadget.setUpdatedAt(widget.getUpdatedAt());
                contentManager.addGadgetToRealm(realm, gadget);
            } catch (RetrofitError ex) {
                ex.printStackTrace();
            }
        }

        // Removes the progress notification once the loop ends.
        notifyManager.cancel(NOTIFICATION_ID);

        return updatedGadgets;
    }
}
