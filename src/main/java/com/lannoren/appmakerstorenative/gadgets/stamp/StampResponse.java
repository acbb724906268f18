package com.lannoren.appmakerstorenative.gadgets.stamp;

import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmStampItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stamps of a stamp gadget.
 */
public class StampResponse {

    private List<RealmStampItem> items;

    public List<RealmStampItem> getItems() {
        return items;
    }

    /**
     * The answer to collecting or clearing a stamp: the stamp as it now stands and the issuance
     * just made.
     */
    public static class StampCreate {

        @SerializedName("stamp_data")
        private RealmStampItem stampData;
        private RealmIssuance issuance;

        public RealmStampItem getStampData() {
            return stampData;
        }

        public RealmIssuance getIssuance() {
            return issuance;
        }
    }
}
