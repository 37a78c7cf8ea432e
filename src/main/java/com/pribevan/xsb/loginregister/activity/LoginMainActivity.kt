/*
 * Runs the SMS login entry screen. Typing a phone number enables the send button. Sending a code,
 * a third-party login and OA login each run only after the agreement checkbox is ticked or its
 * dialog is confirmed. A sent code leads, through onSendSmsSuccess, to either the code-input page,
 * whose result restarts the countdown here, or the registration page. A background request stores
 * the password_login tag that decides, on a later init, whether the password login link is shown.
 */
package com.pribevan.xsb.loginregister.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.umeng_tools.UMengTools
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivitySmsLoginBinding
import com.pribevan.xsb.loginregister.dialog.AgreementDialog
import com.pribevan.xsb.loginregister.response.AppFeatureSwitchResponse
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.xsb.loginregister.utils.KeyBoardUtil
import com.pribevan.xsb.loginregister.utils.LoginInterface
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter
import com.pribevan.xsb.loginregister.utils.LoginRegisterDataTracer
import com.pribevan.xsb.loginregister.utils.NeteaseLoginUtils
import com.pribevan.xsb.loginregister.utils.OnSendSmsInterface
import com.pribevan.xsb.loginregister.utils.checkAndSendSms
import com.pribevan.xsb.loginregister.utils.thirdPartyLogin
import com.pribevan.xsb.loginregister.utils.userProtocol
import com.pribevan.xsb.loginregister.widget.ThirdLoginView
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import kotlinx.coroutines.launch

/**
 * Implements LoginInterface and OnSendSmsInterface so the shared login and SMS helpers can call
 * back into this screen, and handles its own clicks through onClick.
 */
class LoginMainActivity : BaseVBActivity<LoginregisterActivitySmsLoginBinding>(), LoginInterface, OnSendSmsInterface,
    View.OnClickListener {
    companion object {
        const val showDialog = "showDialog"
    }

    override fun initView(mViewBinding: LoginregisterActivitySmsLoginBinding) {
        StatusBarUtils.setStatusBarHeight(mViewBinding.viewStatusBar.viewStatusBar)
        mViewBinding.thirdLoginView.setLoginCallBack(object : ThirdLoginView.LoginCallback {
            override fun onQQ() {
                showAgreementDialog {
                    // The chosen platform is stored on the shared NeteaseLoginUtils field before
                    // the login starts; the SMS path sets it back to null.
                    NeteaseLoginUtils.mPlatformType = PlatformType.QQ
                    thirdPartyLogin(this@LoginMainActivity, PlatformType.QQ, 2)
                }
            }

            override fun onWeiXin() {
                showAgreementDialog {
                    NeteaseLoginUtils.mPlatformType = PlatformType.WEIXIN
                    thirdPartyLogin(this@LoginMainActivity, PlatformType.WEIXIN, 2)
                }
            }

            override fun onWeiBo() {
                showAgreementDialog {
                    NeteaseLoginUtils.mPlatformType = PlatformType.SINA
                    thirdPartyLogin(this@LoginMainActivity, PlatformType.SINA, 2)
                }
            }

            override fun onDingDing() {
                showAgreementDialog {
                    NeteaseLoginUtils.mPlatformType = PlatformType.DINGDING
                    thirdPartyLogin(this@LoginMainActivity, PlatformType.DINGDING, 2)
                }
            }

            override fun onOA() {
                showAgreementDialog {
                    LoginModuleRouter.getInstance().startLoginDefault(this@LoginMainActivity)
                }
            }

            override fun onMobile() {
                // Hands over to the phone login page and closes this screen, so going back does
                // not return here.
                LoginModuleRouter.getInstance().startLoginForResult(this@LoginMainActivity, false)
                finish()
            }

            override fun onGetMobileNumber(isSuccess: Int) {}
        })
        // 是否有密码登录功能
        var hasPasswordLogin = XSBCoreApplication.getInstance().getTag(R.id.password_login, false) == true
        mViewBinding.tvPasswordLogin.visibility = if (hasPasswordLogin) View.VISIBLE else View.GONE
        mViewBinding.etPhonenum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, typing "1" enables sending, and clearing back to "" also turns on
                // the delayed disable.
                mViewBinding.tvSendSms.setEnableCountDown((s?.length ?: 0) >= 1)//根据手机号是否为空实现发送按钮是否可用
                mViewBinding.tvSendSms.setDelayDisenable((s?.length ?: 0) == 0)//配置延时禁用按钮
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // A null tag means no txz_hostId has been stored yet, so action 1007 is requested from the
        // core application.
        if (XSBCoreApplication.getInstance().getTag(R.id.txz_hostId, false) == null) {
            XSBCoreApplication.getInstance().doSomething(1007)
        }
        userProtocol(
            mViewBinding.llAgree.tvUserProtocol1,
            -1,
            "我已阅读并确认同意《用户协议》和《隐私政策》"
        )
        mViewBinding.imgClose.setOnClickListener(this)
        mViewBinding.tvSendSms.setOnClickListener(this)
        mViewBinding.tvPasswordLogin.setOnClickListener(this)
        // Runs in lifecycleScope, so the request is tied to this activity's lifecycle; a failure
        // is ignored and leaves the stored tag unchanged.
        lifecycleScope.launch {
            val appFeatureSwitchResponseTask =
                LoginRegisterApplication.getApi().appFeatureSwitch
            CreateTaskFactory.createTask(object : NetGoCallBack() {
                @MvpNetResult(isSuccess = false)
                fun onFail(message: String?, errorCode: Int) {}

                @MvpNetResult
                fun onNetSuccess(result: Any?) {
                    if (result is AppFeatureSwitchResponse) {
                        // The tag is only written when the field is present: 1 stores true, and
                        // any other value stores false.
                        if (result.password_login != null) {
                            XSBCoreApplication.getInstance().setTag(R.id.password_login, result.password_login == 1)
                        }
                    }
                }
            }, appFeatureSwitchResponseTask, 0)
        }
    }

    override fun generalNetError(
        errCode: Int,
        msg: String?,
        page: Boolean,
        passport: Boolean,
        handleAllError: Boolean
    ) {
        // Every general network error is shown as a toast with the given message; the other flags
        // are not used here.
        ToastUtils.showToast(this, msg)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.logCallback("----------LoginMainActivity---onActivityResult------->$requestCode-->$resultCode-->$data")
        // Request code 100 matches the code-input page opened in onSendSmsSuccess. If the extra is
        // missing, the countdown uses 60,000 ms; with a 1000 ms tick, a returned 42,000 ms gives
        // 42 ticks.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val leftTime = it.getLongExtra(Constants.COUNT_DOWN_LEFT_TIME, 60 * 1000L)
                mViewBinding.tvSendSms.startCountDown(leftTime, 1000L)
            }
        }
        // Every result is passed to UMeng, whatever its code, including request 10 from
        // toBindPhone.
        UMengTools.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        // Taps that come too soon after the last one are dropped before any action is chosen.
        if (ClickTracker.isFastClick()) return
        when (view.id) {
            R.id.imgClose -> finish()
            R.id.tv_send_sms -> {
                showAgreementDialog {
                    NeteaseLoginUtils.mPlatformType = null
                    LoginRegisterDataTracer.trackSmsButtonClick(1, mViewBinding.tvSendSms)
                    checkAndSendSms(mViewBinding.etPhonenum.getNoSpaceText())
                }
            }
            R.id.tv_password_login -> {
                JumpUtils.activityJump(this, R.string.loginregister_login_password_path, bundleOf().apply {
                    // The trimmed number is passed on so the password page can start with the same
                    // phone number.
                    if (mViewBinding.etPhonenum.text != null) {
                        putString("phoneNumber", mViewBinding.etPhonenum.text.toString().trim())
                    }
                })
            }
        }
    }


    /**
     * If the box is already ticked, the action runs at once. Otherwise it runs only when the
     * dialog is confirmed, and then the box is ticked so later actions skip the dialog.
     */
    private fun showAgreementDialog(checked: () -> Unit) {
        if (mViewBinding.llAgree.cbAgree.isChecked) {
            checked()
        } else {
            val agreementDialog = AgreementDialog(this) {
                checked()
                mViewBinding.llAgree.cbAgree.isChecked = true
            }
            agreementDialog.setNetType(-1)
            agreementDialog.setAllText("请阅读并同意《用户协议》和《隐私政策》后进行登录")
            agreementDialog.show()
        }
    }

    override fun onDestroy() {
        // UMeng is released and the keyboard is hidden before the activity is torn down by super.
        UMengTools.release(this)
        KeyBoardUtil.hideKeyboardForActivity(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Shown again on every resume, after a delay, so the keyboard comes back when the user
        // returns from another page.
        KeyBoardUtil.showKeyboardDelayed(this)
    }

    override fun clearPhoneNumber() {
        // Emptying the field also fires onTextChanged, which disables the send button again.
        mViewBinding.etPhonenum.setText("")
    }

    override fun onSendSmsSuccess(phoneNumber: String, isLogin: Boolean) {
        LogUtils.logCallback("----------onSendSmsSuccess----------->$phoneNumber---->$isLogin")
        // The default countdown starts at once. Only the login branch opens its page with request
        // code 100, so only that page's result can restart the countdown in onActivityResult.
        mViewBinding.tvSendSms.startCountDown()
        val bundle = Bundle()
        bundle.putString(Constants.PHONE_NUMBER, phoneNumber)
        if (isLogin) {
            JumpUtils.activityJump(this, R.string.loginregister_login_inputsms_path, bundle, 100)
        } else {
            //进入注册页
            JumpUtils.activityJump(this, R.string.loginregister_login_register_path, bundle)
        }

    }

    private fun checkAndSendSms(phoneNumber: String) {
        // The progress dialog is shown first. The two-argument call then resolves to the imported
        // top-level checkAndSendSms, which reports back through the OnSendSmsInterface methods.
        showProgressDialog("正在获取...")
        checkAndSendSms(this, phoneNumber)
    }

    override fun toBindPhone(loginType: Int, bundle: Bundle) {
        val intent = Intent()
        // Writes this class's canonical name into the caller's bundle so the bind-phone page can
        // tell where it was opened from; request code 10 is passed to UMeng in onActivityResult.
        bundle.putString(Constants.FROM, LoginMainActivity::class.java.canonicalName)
        intent.putExtras(bundle)
        intent.setClass(this@LoginMainActivity, NeteaseBindPhoneMiddleActivity::class.java)
        startActivityForResult(intent, 10)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hides the keyboard when a touch lands outside the focused view; the event is still
        // dispatched normally afterwards.
        KeyBoardUtil.hideKeyboardIfTouchedOutside(
            currentFocus,
            ev,
            this
        )
        return super.dispatchTouchEvent(ev)
    }
}
