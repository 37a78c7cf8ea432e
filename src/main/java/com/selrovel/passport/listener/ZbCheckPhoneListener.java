package com.selrovel.passport.listener;
import com.selrovel.passport.Entity.CheckPhoneInfo;

/**
 * Whether a phone number has a passport account.
 */
public interface ZbCheckPhoneListener extends IFailure {
    void onSuccess(CheckPhoneInfo checkPhoneInfo);
}
