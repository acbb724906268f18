/*
 * A Gson-mapped response that carries a single token string.
 */
package com.lannoren.appmakerstorenative.data.entity;

public class LoginUserTokenResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
