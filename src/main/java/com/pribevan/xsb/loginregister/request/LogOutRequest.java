package com.pribevan.xsb.loginregister.request;

/**
 * Body of zbtxz/log_out; logout true deletes the account (account cancellation).
 */
public class LogOutRequest {
    public boolean logout;
}
