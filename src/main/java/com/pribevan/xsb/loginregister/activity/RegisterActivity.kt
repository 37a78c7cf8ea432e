/*
 * Sign-up screen for a number with no account. The number comes from PHONE_NUMBER or else
 * KEY_REGISTER_PHONE, and it is shown locked. The resend countdown starts on entry, and a full pin
 * goes to loginSms with the normal login type. Failures appear only as toasts.
 */
package com.pribevan.xsb.loginregister.activity

import com.pribevan.mvp.BaseVBActivity
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityRegisterBinding
import com.pribevan.xsb.loginregister.utils.LoginInterface
import com.pribevan.xsb.loginregister.utils.NORMAL_LOGIN_TYPE
import com.pribevan.xsb.loginregister.utils.loginSms
import com.pribevan.xsb.loginregister.utils.userProtocol
import com.pribevan.xsb.loginregister.widget.PinEntryView

/**
 * Registration of a number that has no account yet: the SMS code sent to it signs the user up
 * (the passport creates the account on a first SMS login).
 */
class RegisterActivity : BaseVBActivity<LoginregisterActivityRegisterBinding>(), LoginInterface {
    override fun initView(binding: LoginregisterActivityRegisterBinding) {
        // The Elvis fallback lets callers use either key. With neither key, phoneNumber is null
        // and is passed on as is.
        val phoneNumber = intent.getStringExtra(Constants.PHONE_NUMBER) ?: intent.getStringExtra(Constants.KEY_REGISTER_PHONE)
        binding.tvTitle.text = "注册"
        binding.etPhonenum.setText(phoneNumber)
        binding.etPhonenum.isEnabled = false
        binding.tvSendSms.startCountDown()
        // A netType of -1 means no carrier, so the notice carries only the user agreement and the
        // privacy policy.
        userProtocol(binding.tvUserProtocol1, -1, "注册即同意《用户协议》和《隐私政策》")
        binding.pinEntryBorder.setOnPinEnteredListener(PinEntryView.OnPinEnteredListener { pin ->
            if (pin.length == PinEntryView.DIGITS) loginSms(this, phoneNumber, pin, NORMAL_LOGIN_TYPE)
        })
    }

    override fun generalNetError(errCode: Int, msg: String?, page: Boolean, passport: Boolean, handleAllError: Boolean) {
        ToastUtils.showToast(this, msg)
    }
}
