/*
 * Converts the data of a successful phone check to CheckPhoneInfo and forwards it to the listener.
 * A missing exist field stays false, the primitive default.
 */
package com.selrovel.passport.processor;

import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.listener.ZbCheckPhoneListener;

/**
 * Whether the phone number has an account.
 */
public class CheckPhoneProcessor extends ResponseProcessor.Processor<CheckPhoneInfo> {
    private final ZbCheckPhoneListener listener;

    public CheckPhoneProcessor(ZbCheckPhoneListener listener) {
        super(CheckPhoneInfo.class);
        this.listener = listener;
    }

    @Override
    void onResult(CheckPhoneInfo result) {
        listener.onSuccess(result);
    }
}
