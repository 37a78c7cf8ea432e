package com.pribevan.xsb.loginregister.utils

import com.pribevan.xsb.loginregister.widget.XSBGraphicDialog
import com.selrovel.passport.ZbPassport
import com.selrovel.passport.listener.ZbResultListener

/**
 * 图形验证码确认: sends the SMS code again with the typed graphic code; a wrong code gets a new
 * image in the same dialog.
 */
class LoginUtilsSendCaptchaDefaultOnFailureClosure1x1 internal constructor(
    private val graphicDialog: XSBGraphicDialog,
    private val phoneNum: String,
    private val onSendSmsInterface: OnSendSmsInterface,
    private val isLogin: Boolean
) : XSBGraphicDialog.OnConfirmListener {
    override fun onConfirm(captcha: String) {
        ZbPassport.sendCaptcha(phoneNum, captcha, object : ZbResultListener {
            override fun onSuccess() {
                graphicDialog.dismiss()
                onSendSmsInterface.onSendSmsSuccess(phoneNum, isLogin)
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                graphicDialog.setIsLoading(false)
                graphicDialog.refreshCaptcha(true)
            }
        })
    }
}
