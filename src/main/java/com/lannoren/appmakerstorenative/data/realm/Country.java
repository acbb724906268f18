/*
 * Realm model for a country, keyed by a numeric id, with an ISO code, a display name and a phone
 * code read from the JSON key phone_code.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class Country extends RealmObject {
    private String iso2;
    private String name;
    /**
     * Because id is the primary key, saving with copyToRealmOrUpdate replaces any stored country
     * that has the same id.
     */
    @PrimaryKey
    private long id;
    @SerializedName("phone_code")
    private String phoneCode;

    public String getIso2() {
        return iso2;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    /**
     * A concrete, non-generic list type that Gson can be given to read a JSON array of countries.
     */
    public static class CountryList extends ArrayList<Country> {}
}
