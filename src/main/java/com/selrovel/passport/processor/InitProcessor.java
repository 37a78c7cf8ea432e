package com.selrovel.passport.processor;

import com.selrovel.passport.Entity.ClientInfo;
import com.selrovel.passport.listener.ZbInitListener;

/**
 * Passport init: the captcha style and passport session are kept in the config before the listener hears of it.
 */
public class InitProcessor extends ResponseProcessor.Processor<ClientInfo> {
    private final ZbInitListener listener;

    public InitProcessor(ZbInitListener listener) {
        super(ClientInfo.class);
        this.listener = listener;
    }

    @Override
    void onResult(ClientInfo result) {
        if (com.selrovel.passport.ZbPassport.getZbConfig() != null) {
            com.selrovel.passport.ZbPassport.getZbConfig().setCaptchaType(result.captcha_type);
            com.selrovel.passport.ZbPassport.getZbConfig().setCookie(result.session_id);
        }
        listener.onSuccess(result);
    }
}
