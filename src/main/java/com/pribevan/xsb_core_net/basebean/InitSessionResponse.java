package com.pribevan.xsb_core_net.basebean;

/**
 * Reply of the session request: the new session, and the account when the device is logged in.
 */
public class InitSessionResponse {
    public Session session;
    public Account account;
}
