package com.selrovel.passport.listener;
import com.selrovel.passport.Entity.UidInfo;

/**
 * The uid of a DingTalk code.
 */
public interface ZbGetUidListener extends IFailure {
    void onSuccess(UidInfo uidInfo);
}
