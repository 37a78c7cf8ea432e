package com.selrovel.passport.listener;

/**
 * A graphic captcha as image bytes.
 */
public interface ZbGraphicListener extends IFailure {
    void onSuccess(byte[] bytes);
}
