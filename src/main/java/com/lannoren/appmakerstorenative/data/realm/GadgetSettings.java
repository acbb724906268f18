/*
 * A Realm model that Gson fills, with SerializedName keys mapping the server's snake_case names
 * onto the fields. Nothing outside can change the values, since there are no setters. Each field
 * has a getter except bannerIsOnMain, which is reached only by field-name queries.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Per-gadget options of the booking, events and take-away gadgets.
 */
public class GadgetSettings extends RealmObject {

    /**
     * Queried by name, so the field name must stay as it is.
     */
    @SerializedName("banner_is_on_main")
    private boolean bannerIsOnMain;
    /**
     * When the JSON lacks a key, Gson leaves the field at its Java default, so a missing hour
     * reads 0.
     */
    @SerializedName("day_start_hour")
    private int dayStartHour;
    @SerializedName("day_end_hour")
    private int dayEndHour;
    /**
     * Boolean flags likewise stay false when their key is absent.
     */
    @SerializedName("field_phone")
    private boolean fieldPhone;
    @SerializedName("field_born")
    private boolean fieldBorn;
    @SerializedName("field_text")
    private boolean fieldText;
    @SerializedName("urgent_days")
    private int urgentDays;
    @SerializedName("ahead_days")
    private int aheadDays;
    @SerializedName("ahead_days_unavailable")
    private int aheadDaysUnavailable;
    @SerializedName("hide_attend_button")
    private boolean hideAttendButton;
    @SerializedName("show_all_users")
    private boolean showAllUsers;
    /**
     * The take-away gadget's currency, shown after prices, for example "NOK".
     */
    private String currency;

    public int getDayStartHour() {
        return dayStartHour;
    }

    public int getDayEndHour() {
        return dayEndHour;
    }

    public boolean isFieldPhone() {
        return fieldPhone;
    }

    public boolean isFieldBorn() {
        return fieldBorn;
    }

    public boolean isFieldText() {
        return fieldText;
    }

    public int getUrgentDays() {
        return urgentDays;
    }

    public int getAheadDays() {
        return aheadDays;
    }

    public int getAheadDaysUnavailable() {
        return aheadDaysUnavailable;
    }

    public boolean isHideAttendButton() {
        return hideAttendButton;
    }

    public boolean isShowAllUsers() {
        return showAllUsers;
    }

    /**
     * Null when the JSON carried no currency key, since a String field has no other default.
     */
    public String getCurrency() {
        return currency;
    }
}
