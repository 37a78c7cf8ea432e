package com.selrovel.passport.listener;

/**
 * Result of sending an SMS code.
 */
public interface ZbSMSCallback {
    void onSendSuccess(boolean sent);

    void onError(int errorCode, String errorMsg);
}
