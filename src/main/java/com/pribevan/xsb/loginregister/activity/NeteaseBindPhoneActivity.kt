/*
 * Bridges a third-party login to phone binding. The mobile-number pre-check runs through
 * NeteaseLoginUtils and, on success, asks QuickLogin for a one-pass token. That token is exchanged
 * through the login request for the account's phone number, which is then bound with
 * bindPassportWithPhone. Any failure on this path falls back to turnToBindPhone, which forwards
 * the third-party credentials taken from the intent. The loading dialog is shown over the Yidun
 * page while it is alive, and finish and onDestroy drop every reference the utils hold to that
 * page.
 */
package com.pribevan.xsb.loginregister.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.ProgressDialogUtils
import com.pribevan.mvp.widget.CustomProgressDialog
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityNeteaseBindPhoneMiddleBinding
import com.pribevan.xsb.loginregister.request.LoginRequest
import com.pribevan.xsb.loginregister.response.LoginResponse
import com.pribevan.xsb.loginregister.utils.LoginInterface
import com.pribevan.xsb.loginregister.utils.NeteaseLoginUtils
import com.pribevan.xsb.loginregister.utils.bindPassportWithPhone
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/**
 * 通过网易易盾一键登录获取手机号码并绑定；获取失败时跳转绑定手机号页面。
 */
class NeteaseBindPhoneActivity : BaseVBActivity<LoginregisterActivityNeteaseBindPhoneMiddleBinding>(),
    LoginInterface {
    /**
     * Defaults to 1 but is overwritten from the intent in initView, then passed on to binding or
     * to BindPhoneNumberActivity.
     */
    var loginType = 1 // 登录类型
    var from: String? = null // 跳转来源
    var accessToken: String? =
        null  //第三方登录返回的access_token
    var auth_type: Int = 0// 第三方登录时的auth_type
    var uid: String? = null  //第三方登录的uid
    var netType: Int = 0 // 第三方登录类型

    var neteaseLoginUtils: NeteaseLoginUtils? = null// 网易易盾一键登录SDK
    var smsCode: String? = null  //验证码
    /**
     * Holds the dialog shown over the Yidun page, so later calls reuse it and disMissProgress can
     * close it.
     */
    var currentDialog: CustomProgressDialog? = null //  LoadingDialog

    /**
     * 读取跳转参数并初始化一键登录
     */
    override fun initView(mBinding: LoginregisterActivityNeteaseBindPhoneMiddleBinding) {
        loginType = JumpUtils.getInt(Constants.LOGIN_TYPE, intent)
        LogUtils.logCallback("----------NeteaseBindPhoneActivity----initView----->$loginType")
        uid = JumpUtils.getString(Constants.UID, intent)
        accessToken = JumpUtils.getString(Constants.ACCESS_TOKEN, intent)
        auth_type = JumpUtils.getInt(Constants.AUTH_TYPE, intent)
        from = JumpUtils.getString(Constants.FROM, intent)
        neteaseLoginUtils = NeteaseLoginUtils(this, null, object : QuickLoginPreMobileListener() {
            override fun onGetMobileNumberSuccess(s: String, s1: String) {
                // The token request starts before the progress dialog is dismissed.
                onLogin()
                disMissProgress()
            }

            override fun onGetMobileNumberError(s: String, s1: String) {
                disMissProgress()
                turnToBindPhone()
            }

        })

        // Quits any earlier one-login page and clears the reference, so the delayed initQuickLogin
        // below starts from a null oneLogin.
        neteaseLoginUtils?.oneLogin?.quitActivity()
        neteaseLoginUtils?.oneLogin = null
        // Initialisation is posted to the main looper 100 ms later, after initView has returned.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            neteaseLoginUtils?.initQuickLogin(true)
        },100)

        mBinding.imgClose.setOnClickListener {
            finish()
        }
    }

    override fun showProgressDialog(progressMsg: String?) {
        // Falls back to the base dialog on this activity when the Yidun page is missing, finishing
        // or destroyed; otherwise the dialog is drawn over that page.
        if (null == neteaseLoginUtils?.yiDunActivity || neteaseLoginUtils?.yiDunActivity?.isDestroyed == true || neteaseLoginUtils?.yiDunActivity?.isFinishing == true) {
            super.showProgressDialog(progressMsg)
            return;
        }
        currentDialog = ProgressDialogUtils.showProgressDialog(
            neteaseLoginUtils?.yiDunActivity,
            currentDialog,
            progressMsg,
            true
        )
    }

    override fun disMissProgress() {
        super.disMissProgress()
        // Both dialogs are closed, because either one may have been shown.
        ProgressDialogUtils.disProgressDialog(currentDialog)
    }

    /**
     * 获取一键登录token并请求登录，获取失败时跳转绑定手机号页面
     */
    fun onLogin() {
        // No return follows, but the safe call below then does nothing, so no token is requested
        // after falling back.
        if (neteaseLoginUtils?.oneLogin == null) {
            disMissProgress()
            turnToBindPhone()
        }
        neteaseLoginUtils?.oneLogin?.onePass(object : QuickLoginTokenListener() {
            override fun onGetTokenError(ydToken: String, msg: String) {
                ToastUtils.showToast(this@NeteaseBindPhoneActivity, msg)
                disMissProgress()
                turnToBindPhone()
            }

            override fun onGetTokenSuccess(ydToken: String, accessCode: String) {
                disMissProgress()
                val request = LoginRequest()
                request.yd_token = ydToken
                request.mobile_access_token = accessCode
                CreateTaskFactory.createTask(object :
                    NetCallBack() {
                    @MvpNetResult(isSuccess = false)
                    fun onLoginFail(msg: String?, code: Int) {
                        ToastUtils.showToast(this@NeteaseBindPhoneActivity, msg)
                        disMissProgress()
                    }
                    @MvpNetResult
                    fun onLoginSuccess(response: LoginResponse?) {
                        // A successful response without a phone number counts as a failure:
                        // onLoginFail is called with code 0, which shows a toast and dismisses the
                        // dialog.
                        val phone: String? = response?.account?.phone_number
                        if (phone.isNullOrEmpty()) {
                            onLoginFail("\u4e00\u952e\u83b7\u53d6\u624b\u673a\u53f7\u5931\u8d25", 0)
                        } else {
                            bindPassportWithPhone(this@NeteaseBindPhoneActivity,loginType,phone, ydToken, uid, auth_type, accessToken )
                        }
                    }
                }, LoginRegisterApplication.getInstance().login(request), 0)
            }
        })
    }

    /**
     * 关闭易盾一键登录页面
     */
    fun close() {
        LogUtils.logCallback("--------NeteaseBindPhoneActivity----close--------->")
        // Closes the Yidun page by firing whatever click handler the utils attached to imageView.
        neteaseLoginUtils?.imageView?.performClick()
    }

    /**
     * 跳转绑定手机号页面
     */
    fun turnToBindPhone() {
        val intent = Intent(this, BindPhoneNumberActivity::class.java)
        val bundle = Bundle()
        // Marks the target page as binding rather than a plain login and hands over the
        // third-party uid, auth_type and access token.
        bundle.putBoolean(Constants.IS_BIND_PHONE, true)
        bundle.putString(Constants.UID, uid)
        bundle.putInt(Constants.AUTH_TYPE, auth_type)
        bundle.putString(Constants.ACCESS_TOKEN, accessToken)

        // FROM is only added when a source was passed in.
        if(null != from){
            bundle.putString(Constants.FROM, from)
        }
        bundle.putInt(Constants.LOGIN_TYPE, loginType)
        intent.putExtras(bundle)
        // This page finishes right after starting the bind page and after quitting the one-login
        // page.
        startActivityForResult(intent, 9102)
        neteaseLoginUtils?.oneLogin?.quitActivity()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        //尽早释放窗口的引用
        neteaseLoginUtils?.yiDunActivity = null
        neteaseLoginUtils = null
    }

    override fun finish() {
        // Clears the shared QuickLogin UI config and quits its page before dropping the utils'
        // references to the Yidun page, the image view and the activities, so nothing keeps them
        // after this page closes.
        val quickLogin = QuickLogin.getInstance()
        quickLogin?.setUnifyUiConfig(null)
        quickLogin?.quitActivity()


        neteaseLoginUtils?.oneLogin?.quitActivity()
        neteaseLoginUtils?.yiDunActivity?.finish()

        neteaseLoginUtils?.imageView = null
        neteaseLoginUtils?.yiDunActivity = null
        neteaseLoginUtils?.oneLogin = null
        neteaseLoginUtils?.activity = null

        super.finish()
    }

    override fun generalNetError(
        errCode: Int,
        msg: String?,
        isShowErrorPage: Boolean,
        isLogin: Boolean,
        isShowToast: Boolean
    ) {
        // Every network error is handled the same way here: the dialog is dismissed and msg is
        // toasted, whatever the flags say.
        disMissProgress()
        ToastUtils.showToast(this, msg)
    }

    /**
     * Exposes the utils to LoginInterface's default methods.
     */
    override fun getNetLoginUtils(): NeteaseLoginUtils? {
        return neteaseLoginUtils
    }

    override fun toBindPhone(isAllowOneLogin: Int, response: Bundle) {
        // This and the two overrides below explicitly pick LoginInterface's default
        // implementation.
        super<LoginInterface>.toBindPhone(isAllowOneLogin, response)
    }

    override fun loginSuccess(loginResponse: LoginResponse?, isAllowOneLogin: Int) {
        super<LoginInterface>.loginSuccess(loginResponse, isAllowOneLogin)
    }

    override fun loginFail(msg: String?, code: Int, isAllowOneLogin: Int) {
        super<LoginInterface>.loginFail(msg, code, isAllowOneLogin)
    }

}
