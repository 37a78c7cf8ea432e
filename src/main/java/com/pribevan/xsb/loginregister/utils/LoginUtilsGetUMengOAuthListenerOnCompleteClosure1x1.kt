/*
 * Continues a third-party login once the DingTalk uid lookup for an OAuth code returns. On
 * success, the uid and auth type go to checkThird with no token. On failure, the progress is
 * dismissed and loginFail reports the error.
 */
package com.pribevan.xsb.loginregister.utils

import com.selrovel.passport.Entity.UidInfo
import com.selrovel.passport.listener.ZbGetUidListener
import java.util.concurrent.atomic.AtomicReference

/**
 * 钉钉登录: the DingTalk uid of the OAuth code continues the third-party login.
 */
class LoginUtilsGetUMengOAuthListenerOnCompleteClosure1x1 internal constructor(
    private val loginInterface: LoginInterface,
    private val authType: AtomicReference<Int?>,
    private val loginType: Int
) : ZbGetUidListener {
    override fun onSuccess(uidInfo: UidInfo?) {
        // The uid is null when uidInfo is null. authType must already hold a value, because a null
        // there throws.
        checkThird(loginInterface, uidInfo?.uid, null, authType.get()!!, loginType)
    }

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        loginInterface.disMissProgress()
        loginInterface.loginFail(errorMsg, errorCode, loginType)
    }
}
