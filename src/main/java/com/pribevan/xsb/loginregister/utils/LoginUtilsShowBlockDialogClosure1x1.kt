/*
 * Reports the SMS code send result to an OnSendSmsInterface view. Both outcomes hide progress.
 * Failure shows a fixed message for code 200001 and the server message otherwise, while success
 * passes the phone number and login flag back to the view.
 */
package com.pribevan.xsb.loginregister.utils

import com.pribevan.utils.ToastUtils
import com.selrovel.passport.listener.ZbResultListener

/**
 * 短信验证结果回调
 */
class LoginUtilsShowBlockDialogClosure1x1 internal constructor(private val onSendSmsInterface: OnSendSmsInterface, private val phoneNum: String, private val isLogin: Boolean) :
    ZbResultListener {
    override fun onFailure(errorCode: Int, errorMessage: String) {
        onSendSmsInterface.disMissProgress()
        if (errorCode==200001){
            ToastUtils.showTopToast(onSendSmsInterface.myContext, "验证码发送失败")
        }else{
            ToastUtils.showTopToast(onSendSmsInterface.myContext, errorMessage)
        }
    }

    override fun onSuccess() {
        onSendSmsInterface.disMissProgress()
        onSendSmsInterface.onSendSmsSuccess(phoneNum,isLogin)
    }

}
