/*
 * Sets the new password. The number and the SMS code arrive through the intent from the code step,
 * and the typed password is checked for length here before it goes to the passport behind a
 * progress dialog. On success the user gets a toast, the login screens are reset and this screen
 * closes. On failure the passport's message is toasted and the screen stays open for another try.
 */
package com.pribevan.xsb.loginregister.activity

import com.pribevan.mvp.BaseVBActivity
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityResetNewPasswordBinding
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter
import com.selrovel.passport.ZbPassport
import com.selrovel.passport.listener.ZbResultListener

/**
 * Forgotten password, last step: the new password is set with the checked SMS code, then the
 * login screens are reset to sign in with it.
 */
class ResetInputNewPwdActivity : BaseVBActivity<LoginregisterActivityResetNewPasswordBinding>() {
    override fun initView(binding: LoginregisterActivityResetNewPasswordBinding) {
        val phoneNumber = intent.getStringExtra(Constants.KEY_PHONE_NUMBER)
        val smsCode = intent.getStringExtra(Constants.KEY_SMS_CODE)
        binding.tvTitle.text = "设置新密码"
        binding.btnOk.setOnClickListener {
            val password = binding.etPassword.text.toString()
            // Only the length is checked locally. "12345" (5 characters) is refused with a toast
            // and no request is sent, while "123456" goes through.
            if (password.length < 6) {
                ToastUtils.showToast(this, "密码至少6位")
                return@setOnClickListener
            }
            showProgressDialog("正在提交...")
            ZbPassport.resetPassword(phoneNumber, smsCode, password, object : ZbResultListener {
                override fun onSuccess() {
                    disMissProgress()
                    ToastUtils.showToast(this@ResetInputNewPwdActivity, "密码已重置，请重新登录")
                    // The login screens are reset before this screen finishes, so the user is
                    // taken back to sign in with the new password.
                    LoginModuleRouter.getInstance().resetLoginActivities(this@ResetInputNewPwdActivity, null)
                    finish()
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    disMissProgress()
                    ToastUtils.showToast(this@ResetInputNewPwdActivity, errorMsg)
                }
            })
        }
    }
}
