package com.pribevan.xsb.loginregister.utils

import com.pribevan.xsb.loginregister.widget.XSBGraphicDialog
import com.selrovel.passport.ZbPassport

/**
 * 图形验证码确认: retries the password login with the typed graphic code.
 */
class LoginUtilsLoginOnSuccessOnFailureClosure1x1x2 internal constructor(
    private val graphicDialog: XSBGraphicDialog,
    private val loginInterface: LoginInterface,
    private val phoneNum: String?,
    private val password: String?
) : XSBGraphicDialog.OnConfirmListener {
    override fun onConfirm(captcha: String) {
        graphicDialog.dismiss()
        loginInterface.showProgressDialog("正在登录...", false)
        ZbPassport.loginCustom(phoneNum, password, captcha, LoginUtilsLoginOnSuccessClosure1x1(loginInterface, phoneNum, password))
    }
}
