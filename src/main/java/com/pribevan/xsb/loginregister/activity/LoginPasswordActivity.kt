/*
 * Shows a phone-and-password login screen that pre-fills the number from the launching Intent and
 * also offers SMS login, password reset and several third-party logins. Each login action, the
 * password button included, goes through showAgreementDialog. It runs at once only when the
 * agreement box is ticked, and otherwise only after the dialog's callback fires. Password login
 * sets the shared NeteaseLoginUtils.mPlatformType to null, while each third-party handler sets it
 * before calling thirdPartyLogin. Results come back through the LoginInterface and
 * OnSendSmsInterface callbacks, which open the next screen or show a toast.
 */
package com.pribevan.xsb.loginregister.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.umeng_tools.UMengTools
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityLoginPasswordBinding
import com.pribevan.xsb.loginregister.dialog.AgreementDialog
import com.pribevan.xsb.loginregister.response.LoginResponse
import com.pribevan.mvp.utils.ClickTracker
import com.pribevan.xsb.loginregister.utils.KeyBoardUtil
import com.pribevan.xsb.loginregister.utils.LoginInterface
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter
import com.pribevan.xsb.loginregister.utils.MultiInputHelper
import com.pribevan.xsb.loginregister.utils.NeteaseLoginUtils
import com.pribevan.xsb.loginregister.utils.OnSendSmsInterface
import com.pribevan.xsb.loginregister.utils.login
import com.pribevan.xsb.loginregister.utils.thirdPartyLogin
import com.pribevan.xsb.loginregister.utils.userProtocol
import com.pribevan.xsb.loginregister.widget.ThirdLoginView

class LoginPasswordActivity : BaseVBActivity<LoginregisterActivityLoginPasswordBinding>(), View.OnClickListener, LoginInterface, OnSendSmsInterface {

    /**
     * Written only in initView, from the Intent extra "phoneNumber", and copied into the name
     * field there.
     */
    var phoneNumber: String? = null

    /**
     * Built in initView with the login button and both input fields; onDestroy calls removeViews
     * on it with !!, so initView must have run first.
     */
    private var mInputHelper: MultiInputHelper? = null

    override fun initView(mViewBinding: LoginregisterActivityLoginPasswordBinding) {
        phoneNumber = JumpUtils.getString("phoneNumber", intent)
        mViewBinding.etName.setText(phoneNumber)
        StatusBarUtils.setStatusBarHeight(mViewBinding.viewStatusBar.viewStatusBar)
        mInputHelper = MultiInputHelper(mViewBinding.btnLogin).apply {
            addViews(mViewBinding.etName, mViewBinding.etPwd)
        }

        mViewBinding.thirdLoginView.setLoginCallBack(object : ThirdLoginView.LoginCallback {
            override fun onWeiXin() {
                showAgreementDialog {
                    // Each platform handler stores its type in the shared static field before
                    // starting, and passes the same third argument, 2, to thirdPartyLogin.
                    val type = PlatformType.WEIXIN
                    NeteaseLoginUtils.mPlatformType = type
                    thirdPartyLogin(this@LoginPasswordActivity, type, 2)
                }
            }

            override fun onWeiBo() {
                showAgreementDialog {
                    val type = PlatformType.SINA
                    NeteaseLoginUtils.mPlatformType = type
                    thirdPartyLogin(this@LoginPasswordActivity, type, 2)
                }
            }

            override fun onQQ() {
                showAgreementDialog {
                    val type = PlatformType.QQ
                    NeteaseLoginUtils.mPlatformType = type
                    thirdPartyLogin(this@LoginPasswordActivity, type, 2)
                }
            }

            override fun onDingDing() {
                showAgreementDialog {
                    val type = PlatformType.DINGDING
                    NeteaseLoginUtils.mPlatformType = type
                    thirdPartyLogin(this@LoginPasswordActivity, type, 2)
                }
            }

            override fun onOA() {
                // OA login goes through the router instead of thirdPartyLogin and leaves
                // mPlatformType unchanged.
                showAgreementDialog {
                    //转到 OA 登录
                    LoginModuleRouter.getInstance().startOaLogin(this@LoginPasswordActivity)
                }
            }

            // Both callbacks are left empty, so they do nothing on this screen.
            override fun onMobile() {
            }

            override fun onGetMobileNumber(isSuccess: Int) {
            }
        })


        // All four views share this activity's onClick, which branches on the view id.
        mViewBinding.imgClose.setOnClickListener(this)
        mViewBinding.btnLogin.setOnClickListener(this)
        mViewBinding.tvSmsLogin.setOnClickListener(this)
        mViewBinding.tvForgetPwd.setOnClickListener(this)
        userProtocol(mViewBinding.llAgree.tvUserProtocol1, -1, "我已阅读并确认同意《用户协议》和《隐私政策》")
    }

    /**
     * Runs check at once if the box is ticked. Otherwise it shows the dialog, and from the
     * dialog's lambda it runs check and then ticks the box, so later actions skip the dialog. If
     * that lambda never fires, check never runs.
     */
    private fun showAgreementDialog(check: () -> Unit) {
        if (mViewBinding.llAgree.cbAgree.isChecked) {
            check.invoke()
        } else {
            val dialog = AgreementDialog(this) {
                check.invoke()
                mViewBinding.llAgree.cbAgree.isChecked = true
            }
            dialog.setNetType(-1)
            dialog.setAllText("请阅读并同意《用户协议》和《隐私政策》后进行登录")
            dialog.show()
        }
    }

    private fun startLogin() {
        // The number is read through noSpaceText, but the password is passed exactly as typed.
        login(this, mViewBinding.etName.noSpaceText, mViewBinding.etPwd.text.toString())
    }

    /**
     * Empties the password field first, then the name field.
     */
    override fun clearPhoneNumber() {
        mViewBinding.etPwd.setText("")
        mViewBinding.etName.setText("")
    }

    override fun onClick(v: View) {
        // Taps that ClickTracker reports as too fast are dropped before any branch runs.
        if (ClickTracker.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.imgClose -> {
                finish()
            }
            R.id.tv_sms_login -> {
                LoginModuleRouter.getInstance().startLoginMain(this)
            }
            R.id.tv_forget_pwd -> {
                val bundle = Bundle()
                // Passes the current number with spaces removed to the reset screen under
                // RESET_PHONE_NUMBER.
                bundle.putString(Constants.RESET_PHONE_NUMBER, mViewBinding.etName.noSpaceText)
                JumpUtils.activityJump(this, R.string.loginregister_login_reset_password_path, bundle)
            }
            R.id.btn_login -> {
                showAgreementDialog {
                    // Set to null because a third-party handler may have left its platform type in
                    // this shared field.
                    NeteaseLoginUtils.mPlatformType = null
                    startLogin()
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, so the keyboard is requested again whenever this screen returns to
        // the front.
        super.onResume()
        //弹出键盘
        KeyBoardUtil.showKeyboardDelayed(this)
    }

    override fun onDestroy() {
        // Releases UMengTools before detaching the input helper and before the superclass
        // teardown.
        UMengTools.release(this)
        mInputHelper!!.removeViews()
        super.onDestroy()
    }

    override fun onSendSmsSuccess(phoneNumber: String, isLogin: Boolean) {
        LogUtils.logCallback("----------onSendSmsSuccess----------->$phoneNumber---->$isLogin")
        val bundle = Bundle()
        // A registered number opens the SMS-code screen with request code 100. An unregistered one
        // opens registration without a request code.
        bundle.putString(Constants.PHONE_NUMBER, phoneNumber)
        //已注册
        if (isLogin) {
            JumpUtils.activityJump(this, R.string.loginregister_login_inputsms_path, bundle, 100)
        } else {
            //未注册
            JumpUtils.activityJump(this, R.string.loginregister_login_register_path, bundle)
        }
    }

    override fun toBindPhone(loginType: Int, bundle: Bundle) {
        val intent = Intent()
        // Adds this class's canonical name as the source page to the caller's bundle, changing
        // that bundle in place. It then starts the bind screen with request code 10.
        bundle.putString(Constants.FROM_PAGE, LoginPasswordActivity::class.java.canonicalName)
        intent.putExtras(bundle)
        intent.setClass(this@LoginPasswordActivity, NeteaseBindPhoneMiddleActivity::class.java)
        startActivityForResult(intent, 10)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to UMengTools, whatever its request code, after the superclass
        // handling.
        UMengTools.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun generalNetError(errCode: Int, msg: String?, page: Boolean, passport: Boolean, handleAllError: Boolean) {
        // Shows only the message; errCode and the three flags are ignored.
        ToastUtils.showToast(this@LoginPasswordActivity, msg)
    }

    /**
     * These three overrides only defer to the inherited implementations.
     */
    override fun getNetLoginUtils(): NeteaseLoginUtils? {
        return super.getNetLoginUtils()
    }

    override fun loginSuccess(response: LoginResponse?, action: Int) {
        super.loginSuccess(response, action)
    }

    override fun loginFail(msg: String?, action: Int, errorCode: Int) {
        super.loginFail(msg, action, errorCode)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before normal dispatch so a touch outside the focused view can hide the keyboard,
        // and the event still goes on to super.
        KeyBoardUtil.hideKeyboardIfTouchedOutside(currentFocus, ev, this)

        return super.dispatchTouchEvent(ev)
    }
}
