package com.pribevan.xsb.loginregister.response;

import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.Session;

/**
 * Reply of zbtxz/log_out: the anonymous session (and account) after logout.
 */
public class LogoutResponse {
    public Account account;
    public Session session;
}
