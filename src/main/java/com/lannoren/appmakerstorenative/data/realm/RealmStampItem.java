package com.lannoren.appmakerstorenative.data.realm;

import android.text.format.DateUtils;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stamp the user collects at a place: where, how many, how often, and the stamps given so far.
 * Times from the server are in seconds.
 */
public class RealmStampItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    private long gadgetId;
    /**
     * Boxed, because a stamp may have only its extra locations.
     */
    private Double latitude;
    private Double longitude;
    /**
     * In metres.
     */
    private int radius;
    private int quantity;
    private boolean unlimited;
    /**
     * Least time between two stamps, in seconds.
     */
    private long interval;
    /**
     * "days" makes the next stamp available from midnight.
     */
    private String accuracy;
    /**
     * When the last stamp was given; 0 if never.
     */
    @SerializedName("last_issued_at")
    private long lastIssuedAt;
    /**
     * The server's clock when it sent this stamp; 0 if it did not say.
     */
    @SerializedName("server_time")
    private long serverTime;
    private RealmList<RealmIssuance> issuances;
    private RealmList<RealmStampLocation> locations;

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public long getIntervalMillis() {
        return interval * DateUtils.SECOND_IN_MILLIS;
    }

    public String getAccuracy() {
        return accuracy;
    }

    /**
     * Server time of the last stamp in milliseconds; 0 if never.
     */
    public long getLastUpdateMillis() {
        return lastIssuedAt * DateUtils.SECOND_IN_MILLIS;
    }

    public long getServerTime() {
        return serverTime;
    }

    public RealmList<RealmIssuance> getIssuances() {
        return issuances;
    }

    public RealmList<RealmStampLocation> getLocations() {
        return locations;
    }

    /**
     * Deletes the issuances with their histories and the extra locations. The stamp itself stays
     * for the caller to remove.
     */
    @Override
    public void deleteCascade() {
        for (RealmIssuance issuance : issuances) {
            RealmUtils.deleteNotNull(issuance.getStampHistory());
        }
        issuances.deleteAllFromRealm();
        locations.deleteAllFromRealm();
    }
}
