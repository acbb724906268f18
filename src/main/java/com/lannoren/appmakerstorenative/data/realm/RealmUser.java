/*
 * Holds a user's list of custom fields, read from the "custom_fields" JSON key; the setter swaps
 * in a whole new list rather than editing entries.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RealmUser extends RealmObject {

    @SerializedName("custom_fields")
    private RealmList<EndUserCustomField> customFields;

    public RealmList<EndUserCustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(RealmList<EndUserCustomField> customFields) {
        this.customFields = customFields;
    }
}
