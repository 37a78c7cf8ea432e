/*
 * Turns the data object of a successful account answer into AccountInfo through Processor.process,
 * then passes it to the listener's onSuccess. ResponseProcessor reports failures before any call
 * to onResult.
 */
package com.selrovel.passport.processor;

import com.selrovel.passport.Entity.AccountInfo;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;

/**
 * The passport account's details.
 */
public class AccountProcessor extends ResponseProcessor.Processor<AccountInfo> {
    private final ZbGetAccountInfoListener listener;

    public AccountProcessor(ZbGetAccountInfoListener listener) {
        super(AccountInfo.class);
        this.listener = listener;
    }

    @Override
    void onResult(AccountInfo result) {
        listener.onSuccess(result);
    }
}
