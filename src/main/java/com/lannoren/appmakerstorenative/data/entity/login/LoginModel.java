package com.lannoren.appmakerstorenative.data.entity.login;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a login call, {"end_user":{...}}: either a login and password or a provider account.
 */
public class LoginModel {

    @SerializedName("end_user")
    private EndUser endUser = new EndUser();

    public LoginModel(String login, String password) {
        endUser.login = login;
        endUser.password = password;
    }

    public LoginModel(SocialModel social) {
        endUser.provider = social.provider;
        endUser.uid = social.uid;
        endUser.token = social.token;
    }

    /**
     * Unset fields are null and so left out of the JSON.
     */
    private static class EndUser {
        private String login;
        private String password;
        private String provider;
        private String uid;
        private String token;
    }
}
