package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A place of a forecast gadget. Coordinates are kept as the strings the forecast call takes.
 */
public class RealmForecastItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    private long gadgetId;
    private String city;
    private String title;
    private String latitude;
    private String longitude;

    /**
     * Realm requires a no-argument constructor.
     */
    public RealmForecastItem() {}

    public RealmForecastItem(String city, String title, String latitude, String longitude) {
        this.city = city;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Holds no child objects, so there is nothing to delete.
     */
    @Override
    public void deleteCascade() {
    }
}
