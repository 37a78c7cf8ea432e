/*
 * Carries a single token string through a plain getter and setter.
 */
package com.melnefen.torvitix.djh.bean.user;

public class UserToken {
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
