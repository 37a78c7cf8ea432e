/*
 * Runs a one-click phone sign-in through the NetEase quick-login SDK, and falls back to the main
 * login screen when it cannot finish. initView shows a progress dialog, then builds
 * NeteaseLoginUtils with callbacks for the third-party buttons and for the phone-number prefetch,
 * and starts it. A successful prefetch leads to onLogin, which asks oneLogin for a token and sends
 * it as a LoginRequest; onGetTokenSuccessTask then routes the server's answer to loginSuccess or
 * loginFail. A prefetch error, a token error or a refused phone-state permission calls
 * toLoginMainActivity. Dialogs open over yiDunActivity while it is alive and over this activity
 * otherwise, and finish shuts the SDK screens and clears the references that neteaseLoginUtils
 * holds.
 */
package com.pribevan.xsb.loginregister.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.tormenix.xsb_permissions.PermissionsUtils
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.ProgressDialogUtils
import com.pribevan.mvp.widget.CustomProgressDialog
import com.pribevan.umeng_tools.UMengTools
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityNeteaseLoginActivityBinding
import com.pribevan.xsb.loginregister.dialog.AgreementDialog
import com.pribevan.xsb.loginregister.request.LoginRequest
import com.pribevan.xsb.loginregister.response.LoginResponse
import com.pribevan.xsb.loginregister.utils.LoginInterface
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter
import com.pribevan.xsb.loginregister.utils.NeteaseLoginUtils
import com.pribevan.xsb.loginregister.utils.getUMengOAuthListener
import com.pribevan.xsb.loginregister.utils.uMengOAuthLogin
import com.pribevan.xsb.loginregister.widget.ThirdLoginView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb.loginregister.utils.ONE_CLICK_LOGIN_TYPE

class NeteaseLoginActivity : BaseVBActivity<LoginregisterActivityNeteaseLoginActivityBinding>(), LoginInterface {

    companion object {
        /**
         * Request code checked in onActivityResult, where a RESULT_OK result with this code
         * finishes the activity.
         */
        const val LOGIN_READ_PHONE_STATE_BUTTON = 9102
    }

    /**
     * Dialog shown over yiDunActivity, kept here so that disMissProgress can close it as well as
     * the base class dialog.
     */
    var currentDialog: CustomProgressDialog? = null
    /**
     * Set in initView and cleared in onDestroy, so most callers use safe calls on it.
     */
    var neteaseLoginUtils: NeteaseLoginUtils? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked; only the current READ_PHONE_STATE status decides. If it
        // is granted, quick login restarts with initQuickLogin(false); if not, progress closes and
        // the main login screen opens.
        if (PermissionsUtils.getPermissionStatus(
                this,
                "android.permission.READ_PHONE_STATE"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            neteaseLoginUtils!!.initQuickLogin(false)
        } else {
            disMissProgress()
            toLoginMainActivity()
        }
    }

    override fun showProgressDialog(progressMsg: String?) {
        // A destroyed or finishing yiDunActivity cannot host a dialog, so in that case, and when
        // it is null, the base class dialog on this activity is used.
        if (neteaseLoginUtils?.yiDunActivity != null) {
            val isDestroyed = neteaseLoginUtils?.yiDunActivity?.isDestroyed == true
            val isFinishing = neteaseLoginUtils?.yiDunActivity?.isFinishing == true
            if (isDestroyed || isFinishing) {
                super.showProgressDialog(progressMsg)
            } else {
                // The previous dialog is passed in and the returned one is stored, so that
                // disMissProgress closes the one shown last.
                currentDialog =
                    ProgressDialogUtils.showProgressDialog(
                        neteaseLoginUtils?.yiDunActivity,
                        currentDialog,
                        progressMsg,
                        true
                    )
            }
        } else {
            super.showProgressDialog(progressMsg);
        }

    }

    override fun disMissProgress() {
        // Both are closed because showProgressDialog may have used either the base dialog or
        // currentDialog.
        super.disMissProgress()
        ProgressDialogUtils.disProgressDialog(currentDialog)

    }

    override fun initView(presenter: LoginregisterActivityNeteaseLoginActivityBinding?) {
        // This dialog stays up until the prefetch success or error callback closes it.
        showProgressDialog("正在跳转到登录...")
        neteaseLoginUtils = NeteaseLoginUtils(this,
            object : ThirdLoginView.LoginCallback {
                //QQ登录
                override fun onQQ() {
                    // Each third-party button acts only once the agreement box is ticked or the
                    // agreement dialog is confirmed; the OAuth flow then runs on yiDunActivity.
                    showAgreementDialog {
                        // The chosen platform is stored in shared companion state before the OAuth
                        // call starts.
                        NeteaseLoginUtils.mPlatformType = PlatformType.QQ
                        uMengOAuthLogin(
                            neteaseLoginUtils?.yiDunActivity,
                            PlatformType.QQ,
                            getUMengOAuthListener(
                                this@NeteaseLoginActivity,
                                PlatformType.QQ,
                                2
                            )
                        )
                    }
                }

                //微信登录
                override fun onWeiXin() {
                    showAgreementDialog {
                        NeteaseLoginUtils.mPlatformType = PlatformType.WEIXIN
                        uMengOAuthLogin(
                            neteaseLoginUtils?.yiDunActivity,
                            PlatformType.WEIXIN,
                            getUMengOAuthListener(
                                this@NeteaseLoginActivity,
                                PlatformType.WEIXIN,
                                2
                            )
                        )
                    }
                }

                //微博登录
                override fun onWeiBo() {
                    showAgreementDialog {
                        NeteaseLoginUtils.mPlatformType = PlatformType.SINA
                        uMengOAuthLogin(
                            neteaseLoginUtils?.yiDunActivity,
                            PlatformType.SINA,
                            getUMengOAuthListener(
                                this@NeteaseLoginActivity,
                                PlatformType.SINA,
                                2
                            )
                        )
                    }
                }

                //钉钉登录
                override fun onDingDing() {
                    showAgreementDialog {
                        NeteaseLoginUtils.mPlatformType = PlatformType.DINGDING
                        uMengOAuthLogin(
                            neteaseLoginUtils?.yiDunActivity,
                            PlatformType.DINGDING,
                            getUMengOAuthListener(
                                this@NeteaseLoginActivity,
                                PlatformType.DINGDING,
                                2
                            )
                        )
                    }
                }

                //OA登录
                override fun onOA() {
                    showAgreementDialog {
                        // OA login does not use OAuth; it opens the default login screen through
                        // the router.
                        LoginModuleRouter.getInstance().startLoginDefault(this@NeteaseLoginActivity)
                    }
                }

                //短信登录
                override fun onMobile() {
                    // The phone-number button only shows a toast that points the user to the
                    // one-click button.
                    ToastUtils.showToast(baseContext, "请点击一键登录按钮")
                }

                override fun onGetMobileNumber(isSuccess: Int) {
                }
            },
            object : QuickLoginPreMobileListener() {
                override fun onGetMobileNumberError(token: String, msg: String) {
                    LogUtils.logCallback("----------------onGetMobileNumberError-----------》" + token + "----->" + msg)
                    disMissProgress()
                    // The failure is reported with its token and message before this screen is
                    // left.
                    reportOneKeyLoginError(token, msg, "预取号失败")
                    toLoginMainActivity()
                }

                override fun onGetMobileNumberSuccess(
                    token: String,
                    msg: String
                ) {
                    LogUtils.logCallback("----------------onGetMobileNumberSuccess-----------》" + token + "----->" + msg)
                    // onLogin runs before progress closes; if oneLogin is null, onLogin finishes
                    // the activity at once.
                    onLogin()
                    disMissProgress()
                }
            })

        // true is passed on first start; the permission-result path restarts with false.
        neteaseLoginUtils?.initQuickLogin(true)
        // Closing goes through finish, which also shuts the SDK screens.
        presenter?.imgClose?.setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        UMengTools.release(this)
        super.onDestroy()
        // Clears the SDK activity reference and the helper, so that callbacks arriving late find
        // null and skip their work.
        neteaseLoginUtils?.yiDunActivity = null
        neteaseLoginUtils = null
        LogUtils.logCallback("-------NeteaseLoginActivity----onDestroy------>")
    }

    override fun generalNetError(
        errCode: Int,
        msg: String?,
        page: Boolean,
        passport: Boolean,
        handleAllError: Boolean
    ) {
        // Only the message is used: progress closes and a toast shows it, and the code and flags
        // are ignored.
        disMissProgress()
        ToastUtils.showToast(this, msg)
    }

    override fun finish() {
        // finish can be reached more than once, for example from toLoginMainActivity or from
        // onLogin; after destruction the teardown is skipped.
        if (isDestroyed) {
            return
        }
        val quickLogin = QuickLogin.getInstance()
        if (quickLogin != null) {
            // The SDK's UI config is cleared and its screen quit before this activity finishes.
            quickLogin.setUnifyUiConfig(null)
            quickLogin.quitActivity()
        }
        if (neteaseLoginUtils != null) {
            // These fields are nulled so the helper no longer holds views or activities; the
            // helper itself stays until onDestroy.
            neteaseLoginUtils?.imageView = null
            neteaseLoginUtils?.oneLogin?.quitActivity()
            neteaseLoginUtils?.yiDunActivity?.finish()
            neteaseLoginUtils?.yiDunActivity = null
            neteaseLoginUtils?.oneLogin = null
            neteaseLoginUtils?.activity = null
        }
        super.finish()
        LogUtils.logCallback("-------NeteaseLoginActivity----finish------>")
    }


    fun onLogin() {

        // Without a one-click handle there is nothing to request, so progress closes and the
        // activity finishes.
        if (neteaseLoginUtils?.oneLogin == null) {
            disMissProgress()
            finish()
            return
        }
        neteaseLoginUtils!!.oneLogin!!.onePass(
            object : QuickLoginTokenListener() {
                //获取token成功回调
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    LogUtils.logCallback("---------onGetTokenSuccess------")
                    // Both SDK values go into one LoginRequest; the answer arrives on
                    // onGetTokenSuccessTask, which holds this activity.
                    val request = LoginRequest()
                    request.yd_token = YDToken
                    request.mobile_access_token = accessCode
                    CreateTaskFactory.createTask(
                        onGetTokenSuccessTask(
                            this@NeteaseLoginActivity
                        ), LoginRegisterApplication.getInstance().requestLogin(request), 0
                    )
                }

                //获取token失败回调
                override fun onGetTokenError(ydToken: String, msg: String) {
                    toLoginMainActivity()
                    // oneLogin may already be null here if finish(), which toLoginMainActivity()
                    // just called, has cleared it.
                    neteaseLoginUtils?.oneLogin?.quitActivity()
                    disMissProgress()
                    // Reported after leaving, with a description marking a token failure rather
                    // than a prefetch failure.
                    reportOneKeyLoginError(ydToken, msg, "获取token失败")
                    ToastUtils.showToast(this@NeteaseLoginActivity, "一键登录失败: $msg")
                }
            })
    }


    /**
     * 上报一键登录错误
     */
    private fun reportOneKeyLoginError(ydToken: String, msg: String, desc: String) {
        // The SDK token, its message and the caller's description go under fixed keys to the core
        // application's doSomething.
        val params = mapOf(
            "token" to ydToken,
            "errorMsg" to msg,
            "desc" to desc
        )
        XSBCoreApplication.getInstance()
            .doSomething(1020, params)
    }

    fun toLoginMainActivity() {
        // The intent is built from applicationContext, and finish then runs the SDK teardown.
        startActivity(Intent(applicationContext, LoginMainActivity::class.java))
        finish()
    }

    override fun loginSuccess(response: LoginResponse?, loginType: Int) {
        // Explicitly forwards to LoginInterface's default body; onGetTokenSuccessTask calls this
        // with ONE_CLICK_LOGIN_TYPE.
        super<LoginInterface>.loginSuccess(response, loginType)
    }

    override fun loginFail(message: String?, errorCode: Int, loginType: Int) {
        // Forwards to LoginInterface's default body, just as loginSuccess does.
        super<LoginInterface>.loginFail(message, errorCode, loginType)
    }

    override fun getNetLoginUtils(): NeteaseLoginUtils? {
        // Returns null before initView and after onDestroy.
        return neteaseLoginUtils
    }

    fun close() {
        LogUtils.logCallback("--------NeteaseLoginActivity----close--------->")
        // Closing works by simulating a click on the SDK's imageView; once finish has nulled
        // imageView, this does nothing.
        neteaseLoginUtils?.imageView?.performClick()
    }

    override fun toBindPhone(loginType: Int, bundle: Bundle) {
        val intent = Intent()
        // The caller's bundle gets this activity's canonical class name under FROM_ACTIVITY before
        // it is passed on.
        bundle.putString(Constants.FROM_ACTIVITY, NeteaseLoginActivity::class.java.canonicalName)
        intent.putExtras(bundle)
        intent.setClass(this@NeteaseLoginActivity, NeteaseBindPhoneMiddleActivity::class.java)
        startActivityForResult(intent, 10)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for LOGIN_READ_PHONE_STATE_BUTTON finishes the activity; every other
        // result is left to super.
        if (requestCode == LOGIN_READ_PHONE_STATE_BUTTON && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }


    fun showAgreementDialog(checked: () -> Unit) {
        // If the agreement box is already ticked, the action runs at once with no dialog.
        if (neteaseLoginUtils?.agreeProtocolLayoutBinding?.cbAgree?.isChecked == true) {
            checked()
        } else {
            // The dialog is attached to the SDK screen when it exists, so that it appears over
            // that screen.
            val activity = if (neteaseLoginUtils?.yiDunActivity != null) {
                neteaseLoginUtils?.yiDunActivity
            } else {
                this@NeteaseLoginActivity
            }
            // On confirm the action runs and then the box is ticked, so a second button press,
            // such as QQ and then WeChat, skips the dialog.
            val dialog = AgreementDialog(activity) { v ->
                //同意协议弹窗点击确定的事件
                checked()
                neteaseLoginUtils?.agreeProtocolLayoutBinding?.cbAgree?.isChecked = true
            }
            dialog.setNetType(-1)
            dialog.setAllText("请阅读并同意《用户协议》和《隐私政策》后进行登录")
            dialog.show()
        }
    }

}

/**
 * Answer of the NetEase one-click sign-in (zbtxz/onekeylogin_netease): a signed-in account goes
 * through the login screen's success path, a failure through its failure path, both as one-click
 * logins.
 */
internal class onGetTokenSuccessTask(private val activity: NeteaseLoginActivity) : NetCallBack() {
    /**
     * isSuccess = false marks this method as the failure handler; onLoginSuccess below keeps the
     * annotation's default.
     */
    @MvpNetResult(isSuccess = false)
    fun onLoginFail(msg: String?, code: Int) {
        activity.loginFail(msg, code, ONE_CLICK_LOGIN_TYPE)
    }

    @MvpNetResult
    fun onLoginSuccess(response: LoginResponse?) {
        activity.loginSuccess(response, ONE_CLICK_LOGIN_TYPE)
    }
}
