package com.pribevan.xsb.settings.response;

import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.Session;

/**
 * Reply of zbtxz/log_out: the anonymous session (and its account) that replaces the logged-in one.
 */
public class LogoutResponse {
    public Account account;
    public Session session;
}
