package com.selrovel.passport.listener;

/**
 * Result of a passport call that returns nothing but success.
 */
public interface ZbResultListener extends IFailure {
    void onSuccess();
}
