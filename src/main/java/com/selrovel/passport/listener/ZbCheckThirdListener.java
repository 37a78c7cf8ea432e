package com.selrovel.passport.listener;
import com.selrovel.passport.Entity.CheckPhoneInfo;

/**
 * Whether a third-party account is registered.
 */
public interface ZbCheckThirdListener extends IFailure {
    void onSuccess(CheckPhoneInfo checkPhoneInfo);
}
