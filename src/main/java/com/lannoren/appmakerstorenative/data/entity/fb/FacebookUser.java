/*
 * A Gson-mapped profile holding first name, last name, email and gender. The snake_case JSON names
 * are mapped to camelCase fields, and a value missing from the JSON stays null.
 */
package com.lannoren.appmakerstorenative.data.entity.fb;

import com.google.gson.annotations.SerializedName;

/**
 * The Facebook profile fields used to fill in the sign-up form.
 */
public class FacebookUser {

    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String gender;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }
}
