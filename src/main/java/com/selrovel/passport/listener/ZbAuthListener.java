package com.selrovel.passport.listener;
import com.selrovel.passport.Entity.AuthInfo;

/**
 * Result of a passport sign-in: the auth code the app exchanges at its own server (zbtxz/login).
 */
public interface ZbAuthListener extends IFailure {
    void onSuccess(AuthInfo authInfo);
}
