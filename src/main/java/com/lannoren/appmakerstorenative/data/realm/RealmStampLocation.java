package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * A further place where a stamp can be collected.
 */
public class RealmStampLocation extends RealmObject {

    private Double latitude;
    private Double longitude;
    /**
     * In metres.
     */
    private int radius;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }
}
