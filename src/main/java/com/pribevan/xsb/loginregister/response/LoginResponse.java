package com.pribevan.xsb.loginregister.response;

import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.Session;

/**
 * Reply of zbtxz/login: the account and its session, and the app download link the account carries.
 */
public class LoginResponse {
    public Account account;
    public Session session;
    public String download_link;
}
