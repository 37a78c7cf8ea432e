/*
 * Callback that receives the parsed passport account, or a failure through IFailure.
 */
package com.selrovel.passport.listener;
import com.selrovel.passport.Entity.AccountInfo;

/**
 * The passport account's details.
 */
public interface ZbGetAccountInfoListener extends IFailure {
    void onSuccess(AccountInfo accountInfo);
}
