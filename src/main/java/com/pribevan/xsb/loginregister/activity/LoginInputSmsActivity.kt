/*
 * Second step of SMS login: the number from the intent is shown locked, the resend countdown
 * starts on entry, and loginSms runs once the pin view holds a full code. The resend button works
 * only after the countdown has run out, and it restarts the countdown when the passport reports
 * the code sent. finish returns the countdown's remaining milliseconds as the result. Network
 * errors from the login helper appear only as toasts.
 */
package com.pribevan.xsb.loginregister.activity

import android.app.Activity
import android.content.Intent
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityInputSmsBinding
import com.pribevan.xsb.loginregister.utils.LoginInterface
import com.pribevan.xsb.loginregister.utils.NORMAL_LOGIN_TYPE
import com.pribevan.xsb.loginregister.utils.loginSms
import com.pribevan.xsb.loginregister.widget.PinEntryView
import com.selrovel.passport.ZbPassport
import com.selrovel.passport.listener.ZbSMSCallback

/**
 * SMS login, second step: the code sent to [Constants.PHONE_NUMBER] is typed in and the user is
 * signed in with it. Closing hands the remaining resend countdown back to the first step.
 */
class LoginInputSmsActivity : BaseVBActivity<LoginregisterActivityInputSmsBinding>(), LoginInterface {
    private var phoneNumber: String? = null

    override fun initView(binding: LoginregisterActivityInputSmsBinding) {
        phoneNumber = intent.getStringExtra(Constants.PHONE_NUMBER)
        binding.tvTitle.text = "输入验证码"
        binding.etPhonenum.setText(phoneNumber)
        binding.etPhonenum.isEnabled = false
        // The countdown starts at once because the first step has already sent a code to this
        // number.
        binding.tvSendSms.startCountDown()
        binding.tvSendSms.setOnClickListener {
            // Taps during the countdown are ignored, so at most one new code is requested per
            // countdown.
            if (binding.tvSendSms.isCounting) return@setOnClickListener
            ZbPassport.sendCaptcha(phoneNumber, "", object : ZbSMSCallback {
                override fun onSendSuccess(sent: Boolean) {
                    binding.tvSendSms.startCountDown()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    ToastUtils.showToast(this@LoginInputSmsActivity, errorMsg)
                }
            })
        }
        // A partial pin never starts a login. Only a pin whose length equals PinEntryView.DIGITS
        // reaches loginSms.
        binding.pinEntryBorder.setOnPinEnteredListener(PinEntryView.OnPinEnteredListener { pin ->
            if (pin.length == PinEntryView.DIGITS) loginSms(this, phoneNumber, pin, NORMAL_LOGIN_TYPE)
        })
        binding.imgClose.setOnClickListener { finish() }
    }

    override fun finish() {
        // Every call to finish, including the close button's, returns RESULT_OK with the
        // milliseconds left. The first step can then continue the countdown instead of restarting
        // it.
        setResult(Activity.RESULT_OK, Intent().putExtra(Constants.COUNT_DOWN_LEFT_TIME, mViewBinding.tvSendSms.millisUntilFinished))
        super.finish()
    }

    /**
     * Replaces the base handling, so a failure becomes a toast whatever the flags are, and the
     * screen stays open for another code.
     */
    override fun generalNetError(errCode: Int, msg: String?, page: Boolean, passport: Boolean, handleAllError: Boolean) {
        ToastUtils.showToast(this, msg)
    }
}
