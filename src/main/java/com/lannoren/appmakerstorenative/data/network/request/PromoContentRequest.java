/*
 * Downloads the promo content of one widget and replaces the copy stored in the default Realm with
 * it, returning the downloaded object. The delete and the insert run in one transaction, so they
 * are committed together.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

public class PromoContentRequest extends RetrofitSpiceRequest<RealmPromoContent, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private final long widgetId;

    public PromoContentRequest(Context context, long widgetId) {
        super(RealmPromoContent.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
    }


    @Override
    public RealmPromoContent loadDataFromNetwork() throws Exception {
        final RealmPromoContent promoContent = getService().getPromoContent(apiVersion, appUid, widgetId);

        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query has no widget filter, so whichever RealmPromoContent comes first is
                // removed, whatever widget it belongs to.
                RealmPromoContent oldPromoContent = realm.where(RealmPromoContent.class).findFirst();
                if (oldPromoContent != null) {
                    oldPromoContent.deleteCascade();
                }

                // A null response still removes the old content, leaving no promo content stored.
                if (promoContent != null) {
                    realm.insertOrUpdate(promoContent);
                }
            }
        });
        // The returned object is the response passed to insertOrUpdate, which stays unmanaged, so
        // it remains readable after the Realm is closed.
        realm.close();

        return promoContent;
    }
}
