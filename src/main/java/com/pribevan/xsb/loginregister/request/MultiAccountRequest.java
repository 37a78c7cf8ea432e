package com.pribevan.xsb.loginregister.request;

/**
 * Query of zbtxz/multi_account_detail: the third-party account that was bound.
 */
public class MultiAccountRequest {
    public int auth_type;
    public String auth_token;
    public String auth_uid;
}
