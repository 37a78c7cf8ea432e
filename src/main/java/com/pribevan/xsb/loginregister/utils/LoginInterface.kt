/*
 * Login view contract with default handlers: success hides progress, passes the response on, then
 * sets RESULT_OK and finishes the hosting Activity, while failure hides progress and toasts the
 * message.
 */
package com.pribevan.xsb.loginregister.utils

import android.app.Activity
import android.os.Bundle
import com.pribevan.mvp.view.IBaseView
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.response.LoginResponse

interface LoginInterface : IBaseView {
    fun loginSuccess(response: LoginResponse?, loginType: Int) {
        disMissProgress()
        handleLoginSuccess(myContext as? Activity, response, 3)
        (myContext as? Activity)?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
        getNetLoginUtils()?.oneLogin?.quitActivity()
    }

    /**
     * Defaults to null, so loginSuccess quits no one-login page unless an implementer overrides
     * this.
     */
    fun getNetLoginUtils(): NeteaseLoginUtils? = null

    fun loginFail(msg: String?, code: Int, loginType: Int) {
        disMissProgress()
        ToastUtils.showToast(myContext, msg)
    }

    fun generalNetError(errCode: Int, msg: String?, page: Boolean, passport: Boolean, handleAllError: Boolean)

    fun toBindPhone(loginType: Int, bundle: Bundle) {
        // Passes null when the implementer itself is not an Activity.
        toBindPhoneActivity(this as? Activity, loginType, bundle)
    }
}
