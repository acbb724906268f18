/*
 * Issues or clears a stamp for a gadget on the server, then mirrors the result locally. One
 * constructor builds a location body from latitude and longitude and uses the generated Android id
 * as the session id. The other builds a QR-code body and uses the given token. Both constructors
 * share setValues, which keeps that session id only for users who are not logged in. Loading sends
 * clearStamp or createStamp, then in one Realm transaction stores a ServerCorrelation built from
 * the request time and replaces the gadget's saved stamp with the server's.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

public class CreateAndClearStampByTokenRequest extends RetrofitSpiceRequest<StampResponse.StampCreate, LannorenApi> {

    private JsonObject body;

    private Context context;

    private String token = null;
    private String sessionId = null;

    private long addedWidgetId;
    private long id;

    private String apiVersion;
    private String appUid;

    private boolean clear;

    public CreateAndClearStampByTokenRequest(Context context, long addedWidgetId, long id, String lat, String lng, boolean clear) {
        super(StampResponse.StampCreate.class, LannorenApi.class);

        // The device id serves as the session id for anonymous users on the location-based path.
        String androidID = AndroidIdDeviceParameter.generateAndroidId(context);

        setValues(context, androidID, addedWidgetId, id, clear);

        body = new JsonObject();
        JsonObject issuance = new JsonObject();
        issuance.addProperty("latitude", lat);
        issuance.addProperty("longitude", lng);
        // The body has the form {"stamp_issuance":{"latitude":lat,"longitude":lng}}.
        body.add("stamp_issuance", issuance);
    }

    public CreateAndClearStampByTokenRequest(Context context, String token, long addedWidgetId, long id, String qrCode, boolean clear) {
        super(StampResponse.StampCreate.class, LannorenApi.class);

        setValues(context, token, addedWidgetId, id, clear);

        body = new JsonObject();
        JsonObject issuance = new JsonObject();
        // The body has the form {"stamp_issuance":{"code":qrCode}}.
        issuance.addProperty("code", qrCode);
        body.add("stamp_issuance", issuance);
    }

    /**
     * For an authorized user sessionId stays null, so only anonymous users send the id or token.
     */
    private void setValues(Context context, String appSessionId, long addedWidgetId, long id, boolean clear) {
        if (!DataStore.LoginUser.isAuthorized()) {
            this.sessionId = appSessionId;
        }

        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.context = context;

        this.addedWidgetId = addedWidgetId;
        this.id = id;
        this.clear = clear;
    }

    @Override
    public StampResponse.StampCreate loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);

        // The time is captured before the call, so the correlation is measured from when the
        // request was sent.
        long requestTime = System.currentTimeMillis();

        StampResponse.StampCreate response;
        if (clear) {
            response = getService().clearStamp(apiVersion, appUid, addedWidgetId, id, sessionId, body);
        } else {
            response = getService().createStamp(apiVersion, appUid, addedWidgetId, id, sessionId, body);
        }

        final RealmStampItem serverStamp = response.getStampData();

        // create may return null; the transaction then stores no correlation but still replaces
        // the stamp.
        final ServerCorrelation serverCorrelation = ServerCorrelation.create(serverStamp, requestTime);
        // The gadget id is set so the lookup below finds this gadget's stamp, along with later
        // queries by gadgetId.
        serverStamp.setGadgetId(addedWidgetId);

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (serverCorrelation != null) {
                    realm.insertOrUpdate(serverCorrelation);
                }

                //clear old stamps
                RealmStampItem realmStampItem = realm.where(RealmStampItem.class).equalTo("gadgetId", addedWidgetId).findFirst();
                if (realmStampItem != null) {
                    // Children are removed first, because after deleteFromRealm the object is
                    // invalid and its related rows could no longer be reached.
                    realmStampItem.deleteCascade();
                    realmStampItem.deleteFromRealm();
                }

                realm.insertOrUpdate(serverStamp);
            }
        });
        realm.close();

        return response;
    }
}
