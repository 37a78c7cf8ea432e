package com.selrovel.passport.listener;

/**
 * A captcha the user passed: the verification to send with the SMS-code request.
 */
public interface ZbCaptchaListener {
    void onVerified(String verification);
}
