/*
 * Reports the SMS code send result after word-click verification. Each outcome hides progress
 * first. Error 200001 shows a fixed failure toast, any other error shows the server message, and
 * success returns the phone number and login flag to the view.
 */
package com.pribevan.xsb.loginregister.utils

import com.pribevan.utils.ToastUtils
import com.selrovel.passport.listener.ZbResultListener

/**
 * 短信验证结果回调-文字点击验证
 */
class LoginUtilsShowWordClickDialogClosure1x1 internal constructor(private val onSendSmsInterface: OnSendSmsInterface, private val phoneNum: String, private val isLogin: Boolean) : ZbResultListener {
    override fun onFailure(errorCode: Int, errorMessage: String) {
        onSendSmsInterface.disMissProgress()
        if (errorCode == 200001) {
            ToastUtils.showTopToast(onSendSmsInterface.getMyContext(), "验证码发送失败")
        } else {
            ToastUtils.showTopToast(onSendSmsInterface.getMyContext(), errorMessage)
        }
    }

    override fun onSuccess() {
        onSendSmsInterface.disMissProgress()
        onSendSmsInterface.onSendSmsSuccess(phoneNum, isLogin)
    }

}
