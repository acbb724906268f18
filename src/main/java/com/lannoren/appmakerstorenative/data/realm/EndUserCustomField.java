package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A field the app defines for its end users. In the app status it carries the title and the
 * obligatory flag; in a user's profile it carries the user's value.
 */
public class EndUserCustomField extends RealmObject {

    private long id;
    private String title;
    @SerializedName("is_obligatory")
    private boolean isObligatory;
    private String value;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isObligatory() {
        return isObligatory;
    }

    public String getValue() {
        return value;
    }
}
