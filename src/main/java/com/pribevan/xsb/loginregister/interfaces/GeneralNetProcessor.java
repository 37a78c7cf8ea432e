package com.pribevan.xsb.loginregister.interfaces;

/**
 * How a login-module screen shows a network failure: as a toast or as its error page, for no
 * network and for any other error.
 */
public interface GeneralNetProcessor {
    void showNoNetToast();

    void showNoNetPage();

    void showOtherNetErrorToast();

    void showOtherNetErrorPage();
}
