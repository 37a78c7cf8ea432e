/*
 * Serializable plain holder of a mobile number and code, an open ID and token, integer type,
 * expiry and OS values, and a confirm flag, read and written through getters and setters that do
 * no validation.
 */
package com.melnefen.torvitix.newsdetail;

import java.io.Serializable;

public class UserOtherLoginBean implements Serializable{
    private String mobile ;
    private String mobileCode ;
    private int Expires ;
    /**
     * OS is the only field with an initial value, 1; the other ints start at 0, the strings at
     * null and Confirm at false.
     */
    private int OS = 1;
    private int Type ;
    private String OpenID ;
    private String Token ;
    private boolean Confirm;

    public boolean isConfirm() {
        return Confirm;
    }

    public void setConfirm(boolean confirm) {
        Confirm = confirm;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public int getExpires() {
        return Expires;
    }

    public void setExpires(int expires) {
        Expires = expires;
    }

    public int getOS() {
        return OS;
    }

    public void setOS(int OS) {
        this.OS = OS;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String openID) {
        OpenID = openID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
