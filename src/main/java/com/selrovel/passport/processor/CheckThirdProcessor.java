/*
 * Uses the same mapping as the phone check: data from a successful third-party check becomes
 * CheckPhoneInfo. Its exist flag tells the ZbCheckThirdListener whether the account is registered.
 */
package com.selrovel.passport.processor;

import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.listener.ZbCheckThirdListener;

/**
 * Whether the third-party account is registered.
 */
public class CheckThirdProcessor extends ResponseProcessor.Processor<CheckPhoneInfo> {
    private final ZbCheckThirdListener listener;

    public CheckThirdProcessor(ZbCheckThirdListener listener) {
        super(CheckPhoneInfo.class);
        this.listener = listener;
    }

    @Override
    void onResult(CheckPhoneInfo result) {
        listener.onSuccess(result);
    }
}
