/*
 * Runs the phone, SMS, password and third-party login flows on top of the ZbPassport SDK, then
 * finishes each one with the app's own login request. Passport calls such as loginCustom,
 * loginCaptcha, loginThird and loginFree yield an auth code. loginNet sends that code to the login
 * API, and the result goes either to the LoginInterface callbacks or to the data-only
 * handleLoginSuccess, which stores the account and session in XSBCoreApplication and posts the
 * login-success event. Sending an SMS first validates the number, may check whether it is
 * registered, and then picks a captcha style from the passport config. Most failure callbacks
 * dismiss the caller's progress dialog before showing the error.
 */
package com.pribevan.xsb.loginregister.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.mvp.BaseActivity
import com.pribevan.mvp.netcallback.NetCallBack
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.umeng_tools.oauth.UMengOAuth
import com.pribevan.umeng_tools.oauth.bean.UMengOAuthUserInfo
import com.pribevan.umeng_tools.oauth.listener.UMengOAuthListener
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.view.dialog.XSBDialog
import com.pribevan.xsb.loginregister.Mobsec
import com.pribevan.xsb.loginregister.activity.BindPhoneNumberActivity
import com.pribevan.xsb.loginregister.activity.BridgeActivity
import com.pribevan.xsb.loginregister.activity.LoginPasswordActivity
import com.pribevan.xsb.loginregister.activity.NeteaseBindPhoneActivity
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.request.LoginRequest
import com.pribevan.xsb.loginregister.response.LoginResponse
import com.pribevan.xsb.loginregister.widget.XSBGraphicDialog
import com.pribevan.xsb.settings.activity.SettingWebActivity
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_statistics.SWUtil
import com.selrovel.passport.Entity.AuthInfo
import com.selrovel.passport.Entity.CheckPhoneInfo
import com.selrovel.passport.ZbPassport
import com.selrovel.passport.listener.ZbAuthListener
import com.selrovel.passport.listener.ZbCheckPhoneListener
import com.selrovel.passport.listener.ZbCheckThirdListener
import com.selrovel.passport.listener.ZbResultListener
import com.selrovel.passport.util.SharedPreferencesUtil
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference

/**
 * Stored under Constants.KEY_LOGIN_TYPE and compared with BridgeActivity.isOnclickLogin to choose
 * the bind-phone screen.
 */
const val NORMAL_LOGIN_TYPE = 1        // 普通登录
const val ONE_CLICK_LOGIN_TYPE = 2    // 一键登录

/**
 * Binds a third-party account to a phone number, then logs in with that same third-party identity.
 * The caller's progress dialog stays open through the whole chain and is closed by the later
 * callbacks.
 */
fun bindPassportWithPhone(bindPassportWithPhoneInterface: LoginInterface, loginType: Int, phone:String?,code:String?,uid:String?,authType:Int,token:String?){
    bindPassportWithPhoneInterface.showProgressDialog("结果处理中...")
    // The first argument is the string "2" for one-click login and "1" for any other loginType
    // value.
    ZbPassport.registerThirdBindPhone(if (loginType == ONE_CLICK_LOGIN_TYPE) "2" else "1", phone, code, uid, authType, token, object :
        ZbAuthListener {
        override fun onSuccess(info: AuthInfo) {
            LogUtils.logCallback("----------bindPassportWithPhone----onSuccess---->${info.code}")
            // After a successful bind, the same uid, token and authType are used to finish a
            // normal third-party login, which ends in loginNet.
            zbPassportLoginThird(bindPassportWithPhoneInterface, uid, token, authType, loginType)
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            LogUtils.logCallback("----------bindPassportWithPhone----onFailure---->$errorMessage")
            bindPassportWithPhoneInterface.disMissProgress()
            bindPassportWithPhoneInterface.generalNetError(errorCode, errorMessage, false, true, false)
        }
    })
}


/**
 * 这里是调用检测和发送验证码接口
 *
 * @param onSendSmsInterface
 * @param phoneNum           待发送的手机号
 */
fun checkAndSendSms(onSendSmsInterface: OnSendSmsInterface, phoneNum: String){
    // isValidPhoneNumber already dismisses progress and shows a toast, so returning here is
    // enough.
    if (!isValidPhoneNumber(onSendSmsInterface, phoneNum)) {
        return
    }

    ZbPassport.checkPhoneNumber(phoneNum, object : ZbCheckPhoneListener {
        override fun onSuccess(info: CheckPhoneInfo?) {
            // A null info or a false isExist both count as "not registered" and lead to the
            // register prompt instead of an SMS.
            if (info?.isExist == true) {
                // checkPhone is false because registration was just confirmed, so sendSms goes
                // straight to sendCaptcha after validating the number again.
                sendSms(onSendSmsInterface, phoneNum, true, false) //确定发送登录的短信验证码
            } else {
                onSendSmsInterface.disMissProgress()
                showToRegisterDialog(onSendSmsInterface, phoneNum)
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            onSendSmsInterface.disMissProgress()
            LogUtils.logCallback("----------checkAndSendSms----onFailure--->$errorMessage")
            onSendSmsInterface.generalNetError(errorCode, errorMessage, true, true, false)
        }
    })
}

/**
 * Used when binding a phone, where the check is reversed: a registered number is refused, and only
 * an unregistered one gets a captcha.
 */
private fun checkPhoneNumber(onSendSmsInterface: OnSendSmsInterface, phoneNum: String, isLogin:Boolean) {
    ZbPassport.checkPhoneNumber(phoneNum, object : ZbCheckPhoneListener {
        override fun onSuccess(info: CheckPhoneInfo?) {
            if (info?.isExist == true) {
                onSendSmsInterface.disMissProgress()
                ToastUtils.showTopToast(onSendSmsInterface.myContext, "该手机号已注册，无法绑定")
            } else {
                sendCaptcha(
                    onSendSmsInterface,
                    phoneNum,
                    isLogin
                )
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            onSendSmsInterface.disMissProgress()
            onSendSmsInterface.generalNetError(errorCode, errorMessage, false, true, true)
        }
    })
}

/**
 * Asks the passport service whether this third-party identity already has an account. If it does,
 * the user is logged in; if not, the user is sent to bind a phone number.
 */
fun checkThird(loginInterface: LoginInterface, uid:String?,accessToken:String?,authType: Int,loginType:Int) {
    ZbPassport.checkThird("$authType", uid, accessToken, object : ZbCheckThirdListener {
        override fun onSuccess(info: CheckPhoneInfo) {
            if (info.isExist) {
                zbPassportLoginThird(loginInterface, uid, accessToken, authType, loginType)
            } else {
                // The bundle carries everything bindPassportWithPhone needs later: uid, authType,
                // token and loginType. It also records the calling class so the bind screen knows
                // where the flow started.
                loginInterface.toBindPhone(loginType,Bundle().apply {
                    putBoolean(Constants.KEY_IS_THIRD_BIND, true)
                    putString(Constants.KEY_THIRD_UID, uid)
                    putInt(Constants.KEY_AUTH_TYPE, authType)
                    putString(Constants.KEY_ACCESS_TOKEN, accessToken)
                    putString(Constants.KEY_FROM_CLASS, loginInterface.javaClass.canonicalName)
                    putInt(Constants.KEY_LOGIN_TYPE, loginType)
                })

                loginInterface.disMissProgress()
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            loginInterface.disMissProgress()
            loginInterface.generalNetError(errorCode, errorMessage, false, true, true)
        }
    })
}

/**
 * Maps netType 1, 2 or 3 to the bracketed agreement title that getUserProtocolSpannableString
 * searches for. Any other value gives null, and then no agreement link is added.
 */
fun getOneLoginPrivacyProtocolText(netType:Int):String?{
    return when(netType){
        /**
         * 2：中国移动认证服务协议
         */
        2 -> "《中国移动认证服务协议》"
        /***
         *  3：中国联通认证服务协议
         */
        3 ->"《中国联通认证服务协议》"
        /**
         *  1：天翼账号服务协议与隐私政策
         */
        1 -> "《天翼账号服务协议与隐私政策》"
        else -> null
    }
}

/**
 * The platformType parameter is not read. Each callback uses the platformType it receives instead.
 */
fun getUMengOAuthListener(loginInterface: LoginInterface,platformType:PlatformType,loginType:Int): UMengOAuthListener = object:UMengOAuthListener{
    override fun onStart(platformType: PlatformType) {
        loginInterface.showProgressDialog("正在获取授权...")

    }

    override fun onComplete(platformType: PlatformType, oAuthUserInfo: UMengOAuthUserInfo) {
        loginInterface.showProgressDialog("正在登录...")
        val uid = oAuthUserInfo.uid
        val accessToken = oAuthUserInfo.accessToken
        // Starts at 1, so a platform outside the when below is treated like the WEIXIN mapping.
        val authType = AtomicReference<Int?>(1)

        when (platformType) {
            PlatformType.QQ -> authType.set(2)
            PlatformType.WEIXIN -> authType.set(1)
            PlatformType.SINA -> authType.set(3)
            PlatformType.DINGDING -> authType.set(5)
            else -> {
            }
        }
        // The DINGDING path does not pass the OAuth uid on. It hands the access token to
        // getDingdingUid, and the callback object receives the authType reference and loginType.
        if (authType.get() == 5){//钉钉登录要特殊处理一下，传入钉钉uid
            ZbPassport.getDingdingUid(accessToken, LoginUtilsGetUMengOAuthListenerOnCompleteClosure1x1(loginInterface, authType, loginType))
        }else{
            // The !! cannot fail: authType only ever holds 1, 2, 3 or 5.
            checkThird(loginInterface, uid, accessToken, authType.get()!!, loginType)
        }
    }

    override fun onError(platformType: PlatformType, errorMsg: String) {
        loginInterface.disMissProgress()
        ToastUtils.showToast(loginInterface.myContext,"${platformType.name}授权登录失败:$errorMsg")
    }

    override fun onCancel(platformType: PlatformType) {
        loginInterface.disMissProgress()
        ToastUtils.showToast(loginInterface.myContext,"授权登录已取消")
    }

    override fun onNotSupported(platformType: PlatformType, s: String) {
        loginInterface.disMissProgress()
        ToastUtils.showToast(loginInterface.myContext,"${platformType.name}平台目前不支持")
    }

    override fun onPermissionDenied(platformType: PlatformType, vararg permissions: String) {
        loginInterface.disMissProgress()
        ToastUtils.showTopToast(loginInterface.myContext,"缺少系统权限:"+ Arrays.toString(permissions))
    }

}

/**
 * These titles must appear exactly in allText for the matching link to be added.
 */
const val privacy = "《隐私政策》"
const val protocol = "《用户协议》"

/**
 * Makes up to three clickable ranges in allText: the agreement for netType, the user agreement and
 * the privacy policy. Only the first occurrence of each title is linked, because indexOf is used.
 * For example, with "同意《用户协议》和《隐私政策》" the user agreement link covers indexes 2 to 8 and the
 * privacy link covers 9 to 15.
 */
fun getUserProtocolSpannableString(netType: Int, allText: String):SpannableString{
    val oneLoginPrivacyProtocolText = getOneLoginPrivacyProtocolText(netType)
    val spannableString = SpannableString(allText)
    // The span is created only when netType is 1, 2 or 3. Because of that, url in onClick is
    // always set by one of the three branches.
    if (!oneLoginPrivacyProtocolText.isNullOrEmpty()) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                var url:String? = null
                when(netType){
                    /**
                     * 2：中国移动认证服务协议
                     */
                    2 ->{
                        url = "https://wap.cmpassport.com/resources/html/contract.html"
                    }
                    /***
                    *  3：中国联通认证服务协议
                    */
                    3->{
                        url = "https://ms.zzx9.cn/html/oauth/protocol2.html"
                    }
                    /**
                    *  1：天翼账号服务协议与隐私政策
                    */
                    1->{
                        url = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                    }
                }
                JumpUtils.activityJump(widget.context,url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link text uses the app theme color with no underline. The two spans below do the
                // same.
                ds.color = AppBaseConfigUtils.getInstance().appThemeColor
                ds.isUnderlineText = false
            }
        }
        val start = allText.indexOf(oneLoginPrivacyProtocolText)
        if (start != -1) {
            spannableString.setSpan(clickableSpan, start, start + oneLoginPrivacyProtocolText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    //设置自己协议隐私点击事件
    val protocolStartIndex: Int = allText.indexOf(protocol)
    if (protocolStartIndex !=-1){
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //用户协议
                val bundle = Bundle()
                // load_type 0 opens the user agreement page in SettingWebActivity. The privacy
                // span below passes 1.
                bundle.putInt("load_type", 0)
                val intent = Intent()
                intent.putExtras(bundle)
                intent.setClass(widget.context, SettingWebActivity::class.java)
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppBaseConfigUtils.getInstance().appThemeColor
                ds.isUnderlineText = false
            }
        }, protocolStartIndex, protocolStartIndex + protocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    val startIndex: Int = allText.indexOf(privacy)
    if (startIndex !=-1){
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //隐私政策
                val bundle = Bundle()
                bundle.putInt("load_type", 1)
                val intent = Intent()
                intent.putExtras(bundle)
                intent.setClass(widget.context, SettingWebActivity::class.java)
                widget.context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = AppBaseConfigUtils.getInstance().appThemeColor
                ds.isUnderlineText = false
            }
        }, startIndex, startIndex + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableString
}

/**
 * 统一处理登录成功
 *
 * @param type
 * @param data
 */
fun handleLoginSuccess(context: Activity?, data: LoginResponse?, type:Int) {
    // The login state is read before the account is replaced. The "login succeeded" toast
    // therefore appears only when the user was not logged in already.
    val isLogin = XSBCoreApplication.getInstance().isLogin
    if (!isLogin) {
        ToastUtils.showToast(context, "登录成功")
    }
    if (data?.account != null) {
        // The download link is copied from the response onto the account and also saved on its own
        // below. An empty string is saved when there is no response.
        data.account.download_link = data.download_link
    }
    SPUtil_MMKV.get().put("account_download_link", data?.download_link ?: "")
    XSBCoreApplication.getInstance().account = if (data != null) data.account else null
    XSBCoreApplication.getInstance().sessionId = if (data != null) data.session else null
    // Only a BaseActivity has a progress dialog that needs closing here. Other activities, or
    // null, skip this step.
    if (context is BaseActivity<*>)
        context.disMissProgress()
    XSBCoreApplication.getInstance().bindPushCliendId()
    XSBCoreApplication.getInstance().doSomething(1006)

    data?.account?.let {
        SWUtil.setUserInfo(it.id, it.nick_name)
    }
    // A password login whose account has no phone number goes to the bind-phone screen. The early
    // return keeps the login module open, because shutdownLoginModule is not called; the success
    // event is still posted.
    if (context is LoginPasswordActivity && TextUtils.isEmpty(data?.account?.phone_number)){
        toBindPhoneActivity(context, 1, null)
        EventBusUtils.get("djxw_user_login_success").post(null)
        return
    }
    // Ends the login flow and passes the success type on to the pending result.
    shutdownLoginModule(context, Bundle().apply {
        putInt(Constants.KEY_LOGIN_SUCCESS_TYPE, type)
    })
    EventBusUtils.get("djxw_user_login_success").post(null)
}

fun isValidPhoneNumber(onSendSmsInterface: OnSendSmsInterface, phoneNum: String?):Boolean{
    // Empty or null input fails before the format check. Every failure closes progress and shows a
    // toast, so callers only need to stop.
    return if (!TextUtils.isEmpty(phoneNum) && ValidateUtil.isPhoneNumber(phoneNum)) {
        true
    }else {
        onSendSmsInterface.disMissProgress()
        ToastUtils.showTopToast(onSendSmsInterface.myContext, "手机号格式错误")
        false
    }
}

/**
 * The checks run in a fixed order: empty phone, then empty password, then phone format. Each one
 * shows its own toast and returns before any progress dialog is shown.
 */
fun login(loginInterface: LoginInterface, phoneNum: String?, password: String?){
    if (TextUtils.isEmpty(phoneNum)) {
        ToastUtils.showTopToast(loginInterface.myContext, "请输入手机号")
        return
    }
    if (TextUtils.isEmpty(password)) {
        ToastUtils.showTopToast(loginInterface.myContext, "请输入密码")
        return
    }
    if (!ValidateUtil.isPhoneNumber(phoneNum)) {
        ToastUtils.showTopToast(loginInterface.myContext, "手机号格式错误")
        return
    }
    loginInterface.showProgressDialog("正在登录...",false)

    ZbPassport.checkPhoneNumber(phoneNum, object : ZbCheckPhoneListener {
        override fun onSuccess(info: CheckPhoneInfo?) {
            // For a registered number, loginCustom is given the phone and password together with a
            // callback object that holds the interface and the credentials.
            if (info?.isExist == true) {
                //用户已注册，登录；
                ZbPassport.loginCustom(phoneNum, password, "", LoginUtilsLoginOnSuccessClosure1x1(loginInterface, phoneNum, password))
            } else {
                loginInterface.disMissProgress()
                // The register prompt needs OnSendSmsInterface. A caller that does not implement
                // it only gets the progress dialog closed. phoneNum!! holds because the empty
                // check above also rejects null.
                if (loginInterface is OnSendSmsInterface)
                    showToRegisterDialog(
                        loginInterface,
                        phoneNum!!
                    )
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            loginInterface.disMissProgress()
            loginInterface.generalNetError(errorCode, errorMessage, false, true, true)
        }
    })
}

/**
 * loginInterface may be null. Without it, the success path uses the loginNet overload that stores
 * the login with no UI callbacks, and failures are only dropped.
 */
fun loginFree(loginInterface: LoginInterface?, phoneNum: String?, clientId: String?, loginType:Int) {
    ZbPassport.loginFree(phoneNum, clientId, object : ZbAuthListener {
        override fun onSuccess(loginInfo: AuthInfo?) {
            if (loginInfo != null) {
                if (loginInterface == null) {
                    // type -1 and empty unionId and token are passed on every login path in this
                    // document. Only the passport code changes.
                    loginNet(loginInfo.code, -1, "", "", loginType)
                } else {
                    loginNet(loginInterface, loginInfo.code, -1, "", "", loginType)
                }
            } else {
                loginInterface?.disMissProgress()
                ToastUtils.showToast(loginInterface?.myContext, "登录失败")
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            "loginFree onFailure: $errorMessage"
            loginInterface?.disMissProgress()
            // On failure the error is passed to the interface, if there is one.
            loginInterface?.generalNetError(errorCode, errorMessage, false, true, false)
        }
    })
}

/**
 * Sends the passport code to the app's login API. netRequestCode 1 on both annotated methods ties
 * them to the request code 1 passed to createTask, so the success or fail handler is called for
 * this request.
 */
fun loginNet(loginInterface: LoginInterface, code:String?, type:Int, unionId:String?, token:String?, loginType:Int) {
    LoginRequest().let {
        it.code = code
        it.type = type
        it.union_id = unionId
        it.token = token
        it.check_token = Mobsec.getToken("")

        CreateTaskFactory.createTask(object : NetCallBack() {
            @MvpNetResult(netRequestCode = 1)
            fun onThirdPartyLoginSuccess(data: LoginResponse?) {
                // loginSuccess runs before the progress dialog is closed, so the handler works
                // while the dialog is still up.
                loginInterface.loginSuccess(data, loginType)
                loginInterface.disMissProgress()
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 1)
            fun onThirdPartyLoginFail(msg: String?, code: Int) {
                loginInterface.loginFail(msg, code, loginType)
                loginInterface.disMissProgress()
            }
        }, LoginRegisterApplication.getApi().login(it), 1)
    }
}

/**
 * Shows progress, then exchanges phone and SMS code for a passport auth code, and passes that code
 * on to loginNet.
 */
fun loginSms(loginInterface: LoginInterface, phoneNum: String?, smsCode: String?, loginType: Int){
    loginInterface.showProgressDialog("正在登录...")
    ZbPassport.loginCaptcha(phoneNum, smsCode, object : ZbAuthListener {
        override fun onSuccess(loginInfo: AuthInfo?) {
            if (loginInfo != null) {
                loginNet(loginInterface, loginInfo.code, -1, "", "", loginType)
            } else {
                loginInterface.disMissProgress()
                ToastUtils.showToast(loginInterface.myContext, "登录失败")
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            loginInterface.disMissProgress()
            // Error 200002 gets a fixed "wrong captcha" toast. All other codes go to
            // generalNetError.
            if (errorCode == 200002) {
                ToastUtils.showTopToast(loginInterface.myContext,"验证码错误")
            } else {
                loginInterface.generalNetError(errorCode, errorMessage, false, true, false)
            }
        }
    })
}

fun sendCaptcha(
    onSendSmsInterface: OnSendSmsInterface,
    phoneNum: String,
    isLogin:Boolean
) {
    // The captcha style comes from the passport config: "blockPuzzle" gives a slider dialog,
    // "clickWord" gives a word-click dialog, and any other value, null included, uses plain SMS
    // sending.
    if (TextUtils.equals(
            ZbPassport.getZbConfig().captchaType,
            "blockPuzzle"
        )
    ) {//滑动验证码
        showBlockDialog(onSendSmsInterface, phoneNum, isLogin)
    } else if (TextUtils.equals(
            ZbPassport.getZbConfig().captchaType,
            "clickWord"
        )
    ) {//文字点击验证码
        showWordClickDialog(onSendSmsInterface, phoneNum, isLogin)
    } else {//普通验证码
        sendCaptchaDefault(onSendSmsInterface, phoneNum, isLogin)
    }
}

/**
 * 发送短信验证码
 * @param phoneNum 手机号
 */
private fun sendCaptchaDefault(onSendSmsInterface: OnSendSmsInterface, phoneNum: String, isLogin:Boolean) {
    // Sends the SMS without a graphic code. The graphic dialog below resends once the user enters
    // the code.
    ZbPassport.sendCaptcha(phoneNum, "", object : ZbResultListener {
        override fun onSuccess() {
            // The success callback gets isLogin, so the caller can tell a login SMS from a bind or
            // register SMS.
            onSendSmsInterface.onSendSmsSuccess(phoneNum, isLogin)
            onSendSmsInterface.disMissProgress()
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            onSendSmsInterface.disMissProgress()
            LogUtils.logCallback("----------sendCaptchaDefault----onFailure--->$errorMessage")
            // 200004 means the server wants a graphic captcha. The dialog's confirm listener gets
            // the dialog, the number, the interface and isLogin, so it can retry the send.
            if (errorCode == 200004) { //需要输入图形验证码
                val graphicDialog = XSBGraphicDialog(onSendSmsInterface.myContext)
                graphicDialog.setBuilder(
                    XSBGraphicDialog.Builder()
                        .setTitle("请输入验证码")
                        .setConfirmText("确认")
                        .setOnConfirmListener(
                            LoginUtilsSendCaptchaDefaultOnFailureClosure1x1(
                                graphicDialog,
                                phoneNum,
                                onSendSmsInterface, isLogin
                            )
                        )
                )
                graphicDialog.show()
            } else if (errorCode == 200001) { //短信发送失败，请稍后再试
                ToastUtils.showTopToast(onSendSmsInterface.myContext,"验证码发送失败")
            } else {
                ToastUtils.showTopToast(onSendSmsInterface.myContext,errorMessage)
            }
        }
    })
}

/**
 * 发送验证码
 * @param phoneNum     手机号
 * @param isLogin      是否是登录操作
 * @param checkPhone   是否先检测手机号是否注册
 */
fun sendSms(
    onSendSmsInterface: OnSendSmsInterface,
    phoneNum: String,
    isLogin: Boolean,
    checkPhone: Boolean
) {
    // Validation always runs first. checkPhone decides whether a registered number is refused,
    // which is the binding case, or whether the captcha is sent directly.
    if (!isValidPhoneNumber(onSendSmsInterface, phoneNum)) {
        return
    }

    if (checkPhone){
        checkPhoneNumber(onSendSmsInterface, phoneNum, isLogin)
    }else{
        sendCaptcha(onSendSmsInterface, phoneNum, isLogin)
    }

}

private fun showBlockDialog(onSendSmsInterface: OnSendSmsInterface, phoneNum: String, isLogin:Boolean) {
    // Called only when the config asks for "blockPuzzle". The value returned by the slider is
    // passed to sendCaptchaByMotion in place of a typed code.
    ZbPassport.showBlockCaptchaDialog(onSendSmsInterface.myContext) { s ->
        //根据滑动验证码的值,获取短信验证码,s是滑动验证码的参数值
        ZbPassport.sendCaptchaByMotion(
            phoneNum,
            s,
            LoginUtilsShowBlockDialogClosure1x1(onSendSmsInterface, phoneNum, isLogin)
        )
    }
}

/**
 * Checks the number again. A registered number only gets an informational dialog, while an
 * unregistered one gets a non-login SMS without a second check.
 */
private fun showPhoneExistDialog(onSendSmsInterface: OnSendSmsInterface, phoneNum: String) {
    ZbPassport.checkPhoneNumber(phoneNum, object : ZbCheckPhoneListener{
        override fun onSuccess(info: CheckPhoneInfo?) {
            if (info?.isExist == true) {
                onSendSmsInterface.disMissProgress()
                val dialog = XSBDialog.buildDialog(
                    onSendSmsInterface.myContext,
                    "该手机号已注册\n可直接登录",
                    "",
                    "好的"
                ).setOnDialogClickListener { dialog, isLeft ->
                    if (dialog.isShowing) dialog.dismiss()
                }
                dialog.show()
                // The color is set after show(), once the dialog's button exists. The dialog
                // passes only a right-button text, yet leftButton is the one colored.
                dialog.leftButton.setTextColor(AppBaseConfigUtils.getInstance().appThemeColor)
            } else {
                sendSms(
                    onSendSmsInterface,
                    phoneNum,
                    false,
                    false
                )
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            onSendSmsInterface.disMissProgress()
            onSendSmsInterface.generalNetError(errorCode, errorMessage, false, true, true)
        }
    })
}

/**
 * Asks what to do when the number is not registered. The left choice runs showPhoneExistDialog.
 * The right choice clears the phone field, but only while the dialog is still showing.
 */
fun showToRegisterDialog(onSendSmsInterface: OnSendSmsInterface, phoneNum: String) {
    //该手机号尚未注册\n是否已有其他账号？
    XSBDialog.buildDialog(onSendSmsInterface.myContext, "该手机号尚未注册\n是否已有其他账号？", "", "其他账号登录", "现在注册").setOnDialogClickListener { dialog, isLeft ->
        if (isLeft) {
            showPhoneExistDialog(onSendSmsInterface, phoneNum)
            if (dialog.isShowing) dialog.dismiss()
        } else {
            if (dialog.isShowing) {
                onSendSmsInterface.clearPhoneNumber()
                dialog.dismiss()
            }
        }
    }.show()
}


private fun showWordClickDialog(onSendSmsInterface: OnSendSmsInterface, phoneNum: String, isLogin:Boolean) {
    ZbPassport.showWordCaptchaDialog(onSendSmsInterface.myContext) { s ->
        //根据文字点击验证码的值,获取短信验证码,s是文字验证码验证成功后返回的校验码
        ZbPassport.sendCaptchaByMotion(
            phoneNum,
            s,
            LoginUtilsShowWordClickDialogClosure1x1(onSendSmsInterface, phoneNum, isLogin)
        )
    }
}

/**
 * A null bundle is replaced by an empty one, so the finished flag is always present.
 * BridgeActivity is closed before the pending result is sent to LoginManager.
 */
fun shutdownLoginModule(context: Activity?,bundle: Bundle?) {
    val extras = bundle ?: Bundle()
    extras.putBoolean(Constants.KEY_LOGIN_FINISHED, true)
    AppManager.getAppManager().finishActivity(BridgeActivity::class.java)
    // Extras carry KEY_LOGIN_FINISHED=true plus anything the caller added, such as
    // KEY_LOGIN_SUCCESS_TYPE.
    LoginManager.getInstance().sendPendingResultWithExtras(context, extras)
}

/**
 * Unlike uMengOAuthLogin, this does not check whether the activity is finishing or destroyed
 * before starting OAuth.
 */
fun thirdPartyLogin(loginInterface: LoginInterface, platformType:PlatformType,loginType:Int){
    UMengOAuth(loginInterface.myContext).to(platformType).callback(getUMengOAuthListener(loginInterface,platformType,loginType)).login()
}

/**
 * 跳转 绑定 手机号的 界面
 */
fun toBindPhoneActivity(from: Activity?,loginType:Int,params: Bundle?) {
    // A null activity does nothing. A null params bundle still opens the screen, but with no
    // extras, so the class name and login type are dropped.
    if (from == null)
        return
    params?.apply {
        putString(Constants.KEY_FROM_CLASS, from.javaClass.canonicalName) // 将当前类的名称传到需要跳转到的activity中
    }
    val originalBusiness = BridgeActivity.isOnclickLogin(from)
    // The choice comes from BridgeActivity, not from the loginType argument. One-click login opens
    // NeteaseBindPhoneActivity and marks the bundle ONE_CLICK_LOGIN_TYPE; any other value opens
    // BindPhoneNumberActivity with NORMAL_LOGIN_TYPE.
    val targetClass: Class<out Activity> = if (originalBusiness == ONE_CLICK_LOGIN_TYPE) {
        NeteaseBindPhoneActivity::class.java
    }else{
        BindPhoneNumberActivity::class.java//跳转绑定手机号页面
    }
    if (originalBusiness == ONE_CLICK_LOGIN_TYPE) {
        params?.apply {
            putInt(Constants.KEY_LOGIN_TYPE, ONE_CLICK_LOGIN_TYPE)
        }
    } else {
        params?.apply {
            putInt(Constants.KEY_LOGIN_TYPE, NORMAL_LOGIN_TYPE)
        }
    }
    BridgeActivity.startActivity(targetClass, from, params)
}

/**
 * 调用友盟oauth接口登录
 */
fun uMengOAuthLogin(activity: Activity?, platformType:PlatformType,uMengOAuthListener: UMengOAuthListener) {
    // OAuth is not started for an activity that is going away, because its result would have no
    // live screen to return to.
    if (activity == null || activity.isFinishing|| activity.isDestroyed)
        return
    UMengOAuth(activity).to(platformType).callback(uMengOAuthListener).login()
}

fun userProtocol(textView: TextView, netType: Int, allText: String) {
    textView.text = getUserProtocolSpannableString(netType, allText)
    // Without LinkMovementMethod, the ClickableSpans are drawn but do not receive taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * 第三方登入或绑定手机号后 统一调用
 *
 * @param uid          用户Uid
 * @param accessToken  用户Token
 * @param authType     用户类型  微信为1，QQ为 2，新浪为3
 */
fun zbPassportLoginThird(
    loginInterface: LoginInterface,
    uid: String?,
    accessToken: String?,
    authType: Int,
    loginType: Int
){
    // Used both after checkThird finds an existing account and after bindPassportWithPhone
    // finishes a bind. On success it continues to loginNet with the passport code.
    ZbPassport.loginThird(uid, authType, accessToken, object : ZbAuthListener {
        override fun onSuccess(info: AuthInfo?) {
            if (info != null) {
                loginNet(loginInterface, info.code, -1, "", "", loginType)
            } else {
                // A null AuthInfo is sent to the failure branch with code 0, so progress closes
                // and the error is reported as for any other failure.
                onFailure(0, "三方信息不存在")
            }
        }

        override fun onFailure(errorCode: Int, errorMessage: String) {
            loginInterface.disMissProgress()
            loginInterface.generalNetError(errorCode, errorMessage, false, true, true)
        }
    })
}

/**
 * Same request as the LoginInterface overload, but success is stored through the data-only
 * handleLoginSuccess. Nothing is done on failure.
 */
fun loginNet(code:String?, type:Int, unionId:String?, token:String?, loginType:Int) {
    LoginRequest().let {
        it.code = code
        it.type = type
        it.union_id = unionId
        it.token = token
        it.check_token = Mobsec.getToken("")

        CreateTaskFactory.createTask(object : NetCallBack() {
            @MvpNetResult(netRequestCode = 1)
            fun onThirdPartyLoginSuccess(data: LoginResponse?) {
                handleLoginSuccess(data, loginType)
            }

            @MvpNetResult(isSuccess = false, netRequestCode = 1)
            fun onThirdPartyLoginFail(msg: String?, code: Int) {

            }
        }, LoginRegisterApplication.getApi().login(it), 1)
    }
}

/**
 * 处理登录接口返回的数据
 *
 * @param data          第三方登录或手机号登录 或一键登录接口返回的数据
 */
fun handleLoginSuccess(data: LoginResponse?, loginType:Int) {
    // The auto_login flag is set to "0" in the passport SDK's preferences on every call, before
    // the account is stored.
    SharedPreferencesUtil.getInstance()
        .putString("auto_login", "0")
    XSBCoreApplication.getInstance().isLogin
    if (data?.account != null) {
        data.account.download_link = data.download_link
    }
    SPUtil_MMKV.get()
        .put("account_download_link", data?.download_link ?: "")
    // Unlike the activity overload, this version shows no toast, closes no dialog and does not
    // close the login module. It only stores the state and posts the event.
    XSBCoreApplication.getInstance().setAccount(if (data != null) data.account else null)
    XSBCoreApplication.getInstance().sessionId = if (data != null) data.session else null
    XSBCoreApplication.getInstance().bindPushCliendId()
    XSBCoreApplication.getInstance().doSomething(1006)
    data?.account?.let {
        SWUtil.setUserInfo(it.id, it.nick_name)
    }
    // Both success paths post this same event, so listeners are notified however the login
    // finished.
    EventBusUtils.get("djxw_user_login_success").post(null)

}
