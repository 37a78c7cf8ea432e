/*
 * Handles the passport auth result of a phone and password login. On success the returned auth
 * code goes to loginNet. On failure, progress is hidden first, and then the error code picks the
 * reaction: a top toast for wrong credentials, a prompt to reset the password, a graphic captcha
 * dialog, or the view's generic network error handler.
 */
package com.pribevan.xsb.loginregister.utils

import android.os.Bundle
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.view.dialog.XSBDialog
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.widget.XSBGraphicDialog
import com.selrovel.passport.Entity.AuthInfo
import com.selrovel.passport.listener.ZbAuthListener

/**
 * 授权回调
 */
class LoginUtilsLoginOnSuccessClosure1x1 internal constructor(
    private val loginInterface: LoginInterface,
    private val phoneNum: String?,
    private val password: String?
) : ZbAuthListener {
    /**
     * 登录验证失败
     *
     * @param errorCode    错误码
     * @param errorMessage 提示信息
     */
    override fun onFailure(errorCode: Int, errorMessage: String) {
        loginInterface.disMissProgress()
        when (errorCode) {
            100004 -> {
                loginInterface.disMissProgress()
                ToastUtils.showTopToast(loginInterface.getMyContext(),"账号或密码错误")
            }
            100014 -> {
                // Confirming opens the reset-password page with the phone number under
                // KEY_PHONE_NUMBER; either button then dismisses the dialog if it is still
                // showing.
                XSBDialog.buildDialog(loginInterface.myContext,"新版本系统安全防护已升级\n请重置密码后进行密码登录","","取消","去重置密码").setOnDialogClickListener { dialog, isConfirm ->
                    if (isConfirm){
                        val resetBundle = Bundle()
                        resetBundle.putString(Constants.KEY_PHONE_NUMBER, phoneNum)
                        JumpUtils.activityJump(loginInterface.myContext, R.string.loginregister_login_reset_password_path, resetBundle)
                        if (dialog.isShowing){
                            dialog.dismiss()
                        }
                    }else{
                        if (dialog.isShowing){
                            dialog.dismiss()
                        }
                    }
                }.show()
            }
            200004 -> {
                val graphicDialog = XSBGraphicDialog(loginInterface.getMyContext())
                // The phone and password held by this callback are handed to the confirm listener
                // together with the dialog and the view.
                graphicDialog.setBuilder(XSBGraphicDialog.Builder().setTitle("请输入验证码").setConfirmText("确认").setOnConfirmListener(LoginUtilsLoginOnSuccessOnFailureClosure1x1x2(graphicDialog,loginInterface,phoneNum,password)))
                graphicDialog.show()
            }
            else -> {
                loginInterface.disMissProgress()
                // Any other code goes to the generic handler with page false and passport and
                // handleAllError true.
                loginInterface.generalNetError(errorCode, errorMessage, false, true, true)
            }
        }
    }

    /**
     * 登录验证成功
     *
     * @param result 授权信息
     */
    override fun onSuccess(result: AuthInfo?) {
        if (result != null) {
            // Only the auth code comes from the result; the other arguments are constants, and
            // progress is not dismissed on this path.
            loginNet(loginInterface, result!!.code, -1, "", "", 1)
        } else {
            // A null result is treated as a failure: progress is hidden and a generic login-failed
            // toast is shown.
            loginInterface.disMissProgress()
            ToastUtils.showToast(loginInterface.getMyContext(), "登录失败")
        }
    }

}
