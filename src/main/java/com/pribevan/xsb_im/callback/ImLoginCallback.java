/*
 * Reports how an IM login ended: success, or a failure code with its message.
 */
package com.pribevan.xsb_im.callback;

/**
 * IM 登录结果
 */
public interface ImLoginCallback {
    void onLoginSuccess();

    void onLoginFailed(int code, String error);
}
