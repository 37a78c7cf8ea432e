/*
 * Converts the data object of a successful sign-in answer to AuthInfo via Processor.process and
 * forwards it unchanged to the ZbAuthListener's onSuccess.
 */
package com.selrovel.passport.processor;

import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.listener.ZbAuthListener;

/**
 * A sign-in answer: its auth code.
 */
public class AuthProcessor extends ResponseProcessor.Processor<AuthInfo> {
    private final ZbAuthListener listener;

    public AuthProcessor(ZbAuthListener listener) {
        super(AuthInfo.class);
        this.listener = listener;
    }

    @Override
    void onResult(AuthInfo result) {
        listener.onSuccess(result);
    }
}
