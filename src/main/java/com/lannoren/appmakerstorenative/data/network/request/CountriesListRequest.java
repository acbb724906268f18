/*
 * Downloads the country list, passing only the API version and no app key. It writes the list into
 * the default Realm in one transaction and returns the same object to the listener.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

public class CountriesListRequest extends RetrofitSpiceRequest<Country.CountryList, LannorenApi> {

    private String apiVersion;

    /**
     * Kept only so the constructor can read the API version; loading does not use it.
     */
    private Context context;

    public CountriesListRequest(Context context) {
        super(Country.CountryList.class, LannorenApi.class);

        this.context = context;
        apiVersion = context.getString(R.string.api_version);
    }

    @Override
    public Country.CountryList loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        // Declared final so the anonymous transaction below can read it.
        final Country.CountryList countryResponseList = getService().getCountryItems(apiVersion);

        // Opened and closed on the request thread, since a Realm instance belongs to the thread
        // that opened it.
        Realm realmInstance = Realm.getDefaultInstance();

        realmInstance.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // insertOrUpdate overwrites existing rows with the same primary key instead of
                // failing on duplicates.
                realm.insertOrUpdate(countryResponseList);
            }
        });

        realmInstance.close();

        return countryResponseList;
    }
}
