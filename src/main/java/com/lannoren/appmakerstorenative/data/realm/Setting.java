/*
 * Keeps one setting, the temperature scale, read from the "temperature_scale" JSON key; the getter
 * returns it unchanged, possibly null.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Setting extends RealmObject {

    /**
     * "celsius" or another scale name.
     */
    @SerializedName("temperature_scale")
    private String temperatureScale;

    public String getTemperatureScale() {
        return temperatureScale;
    }
}
