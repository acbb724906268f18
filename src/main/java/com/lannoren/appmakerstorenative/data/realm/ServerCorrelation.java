package com.lannoren.appmakerstorenative.data.realm;

import android.text.format.DateUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * How far the device clock is ahead of the server clock, so that server times of stamps can be
 * compared with the device's time. Only one row is stored.
 */
public class ServerCorrelation extends RealmObject {

    private static final long ROW_ID = 1;

    /**
     * Always ROW_ID, so storing a new correlation replaces the old one.
     */
    @PrimaryKey
    private long id;
    /**
     * Device time minus server time.
     */
    private long correctionMillis;

    /**
     * Builds the correlation from a stamp the server just sent and the device time taken before
     * the request; null if the stamp carries no server time.
     */
    public static ServerCorrelation create(RealmStampItem serverStamp, long requestTimeMillis) {
        if (serverStamp.getServerTime() == 0) {
            return null;
        }
        ServerCorrelation correlation = new ServerCorrelation();
        correlation.id = ROW_ID;
        correlation.correctionMillis = requestTimeMillis - serverStamp.getServerTime() * DateUtils.SECOND_IN_MILLIS;
        return correlation;
    }

    /**
     * The stored correction in milliseconds, or 0 if none is stored.
     */
    public static long getInMillis(Realm realm) {
        ServerCorrelation correlation = realm.where(ServerCorrelation.class).findFirst();
        return correlation == null ? 0 : correlation.correctionMillis;
    }
}
