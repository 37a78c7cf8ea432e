package com.selrovel.passport.listener;
import com.selrovel.passport.Entity.ClientInfo;

/**
 * The client info of passport init (signature key, captcha type).
 */
public interface ZbInitListener extends IFailure {
    void onSuccess(ClientInfo clientInfo);
}
