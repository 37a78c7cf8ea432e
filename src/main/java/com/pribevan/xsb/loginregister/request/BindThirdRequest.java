package com.pribevan.xsb.loginregister.request;

/**
 * Body of zbtxz/bind_third_act: binds a third-party account (its OAuth code and token) to the
 * account of the phone number; validate_type is the passport auth type of the platform.
 */
public class BindThirdRequest {
    public String phone_number;
    public String code;
    public String auth_type;
    public int validate_type;

    public BindThirdRequest(String phone_number, String code, String auth_type, int validate_type) {
        this.phone_number = phone_number;
        this.code = code;
        this.auth_type = auth_type;
        this.validate_type = validate_type;
    }
}
