/*
 * Loads the stamp items of an added widget and caches the first returned stamp in the default
 * Realm, tagged with that widget id. Any stamp already stored for the widget is replaced. The
 * session id is sent only for users who are not logged in. For a logged-in user the field stays
 * null.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

/**
 * Request for stamp items
 */
public class StampItemsRequest extends RetrofitSpiceRequest<StampResponse, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private String sessionId;
    private Context context;
    private long addedWidgetId;

    public StampItemsRequest(Context context, String sessionId, long addedWidgetId) {
        super(StampResponse.class, LannorenApi.class);
        this.context = context;
        // The login state is checked when the request is built, not when it runs.
        if (!DataStore.LoginUser.isAuthorized()) {
            this.sessionId = sessionId;
        }
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
    }

    @Override
    public StampResponse loadDataFromNetwork() throws Exception {
        final StampResponse stampItemEntity = getService().getStampItems(apiVersion, appUid, addedWidgetId, sessionId);
        // Only the first item of the response is stored; the whole response is still returned to
        // the caller.
        final RealmStampItem firstStamp = stampItemEntity.getItems().get(0);
        // Setting the gadget id before storing lets the gadgetId lookup below find this stamp on
        // the next load.
        firstStamp.setGadgetId(addedWidgetId);
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deletion is limited to this widget's gadgetId, so stamps cached for other
                // widgets remain.
                RealmStampItem stampItem = realm.where(RealmStampItem.class).equalTo("gadgetId", addedWidgetId).findFirst();
                if (stampItem != null) {
                    stampItem.deleteCascade();
                    stampItem.deleteFromRealm();
                }
                realm.insertOrUpdate(firstStamp);
            }
        });
        realm.close();
        return stampItemEntity;
    }
}
