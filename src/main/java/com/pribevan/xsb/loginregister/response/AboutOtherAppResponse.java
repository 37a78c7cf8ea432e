package com.pribevan.xsb.loginregister.response;

import java.util.List;

/**
 * Reply of account/related_client: the apps that share the account.
 */
public class AboutOtherAppResponse {
    public List<OtherAppBean> list;
}
