package com.pribevan.xsb.loginregister.request;

/**
 * Body of zbtxz/bind_third_act: the third-party account to bind.
 */
public class BindThirdRequest {
    public int auth_type;
    public String auth_token;
    public String auth_uid;
}
