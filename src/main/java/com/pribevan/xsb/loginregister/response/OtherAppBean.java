package com.pribevan.xsb.loginregister.response;

/**
 * An app that shares the account (account/related_client): its name and logo.
 */
public class OtherAppBean {
    public String name;
    public String logo;
    public String download_url;
}
