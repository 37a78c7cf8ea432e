/*
 * Holds a single token string with plain getter and setter access.
 */
package com.pribevan.mvp.bean;

public class UserToken {
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
