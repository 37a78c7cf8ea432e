package com.pribevan.xsb.loginregister.request;

/**
 * Body of zbtxz/login (and the one-click logins): the passport auth code, or the carrier tokens; a third-party login adds its type, union id and token; check_token is the anti-fraud token.
 */
public class LoginRequest {
    public String code;
    public int type = -1;
    public String union_id;
    public String token;
    public String check_token;
    public String yd_token;
    public String mobile_access_token;
    public String phone_number;
    /** token of the carrier (ucloud) one-click login */
    public String ucloud_token;
    /** the device system of a carrier one-click login ("android") */
    public String phone_type;
}
