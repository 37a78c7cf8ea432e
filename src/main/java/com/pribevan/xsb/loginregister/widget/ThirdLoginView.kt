/*
 * A ConstraintLayout that shows phone and third-party login buttons and forwards their taps to a
 * LoginCallback. It hides the buttons whose client app is unavailable or whose resource flag is
 * off. Every constructor calls init, which inflates the layout into this view, stops early in the
 * layout preview, then wires the click listeners and sets visibility. The callback can be set
 * after construction, because each listener reads the field at click time. Nothing here calls
 * onGetMobileNumber.
 */
package com.pribevan.xsb.loginregister.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.pribevan.umeng_tools.UMengTools
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.databinding.LoginregisterThirdLoginViewBinding

class ThirdLoginView : ConstraintLayout {
    /**
     * Read on each click. While it is null, taps do nothing.
     */
    private var loginCallBack: LoginCallback? = null

    fun setLoginCallBack(callback: LoginCallback?) {
        loginCallBack = callback
    }
    /**
     * Assigned at the end of init. In edit mode init returns first, so the field stays unassigned
     * there.
     */
    private lateinit var binding: LoginregisterThirdLoginViewBinding

    interface LoginCallback {
        /**
         * 跳转手机登录
         */
        fun onMobile()

        /**
         * 微博登录
         */
        fun onWeiBo()

        /**
         * 微信登录
         */
        fun onWeiXin()

        /**
         * qq 登录
         */
        fun onQQ()


        /**
         * 钉钉登录
         */
        fun onDingDing()

        /**
         * oa登录
         */
        fun onOA()

        /**
         *获取手机号码
         */
        fun onGetMobileNumber(isSuccess: Int)

    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {

        // Passing true attaches the inflated layout as a child of this view.
        val binding = LoginregisterThirdLoginViewBinding.inflate(LayoutInflater.from(context),this,true)
        //预览不往下执行
        if (isInEditMode) return
        with(binding){

            loginregisterWb.setOnClickListener {
                loginCallBack?.onWeiBo()
            }
            loginregisterWx.setOnClickListener {
                loginCallBack?.onWeiXin()
            }
            loginregisterQq.setOnClickListener {
                loginCallBack?.onQQ()
            }
            loginregisterDd.setOnClickListener {
                loginCallBack?.onDingDing()
            }
            loginregisterYg.setOnClickListener {
                loginCallBack?.onOA()
            }
            loginregisterPhone.setOnClickListener {
                loginCallBack?.onMobile()
            }
            //微信qq未安装不现实，微博目前因有新浪微博才检测，洁面上是单独的id控制是否显示
            val isWXAppInstalledAndSupported =
                UMengTools.isSupported(context, PlatformType.WEIXIN, null)
            val isQQClientAvailable = UMengTools.isSupported(context, PlatformType.QQ, null)
            val isWeiBoClientAvailable = UMengTools.isSupported(context, PlatformType.SINA, null)
            // Weibo is shown only when its client is supported and the login_showweibo_login flag
            // is true.
            val isShowWeiBo = isWeiBoClientAvailable && resources.getBoolean(R.bool.login_showweibo_login)
            val isDingDingClientAvailable = UMengTools.isSupported(context, PlatformType.DINGDING, null)

            loginregisterWx.visibility = if (isWXAppInstalledAndSupported) VISIBLE else GONE
            loginregisterQq.visibility = if (isQQClientAvailable) VISIBLE else GONE
            loginregisterWb.visibility = if (isShowWeiBo) VISIBLE else GONE
            // DingDing is always hidden, yet its client availability still counts toward the group
            // check below.
            loginregisterDd.visibility = GONE
            loginregisterYg.visibility= if (resources.getBoolean(R.bool.loginregister_isOALogin))
                VISIBLE else GONE
            // The group is hidden only when none of the four clients qualifies and both phone and
            // OA are gone. Phone visibility comes from the layout. For example, if no WeChat, QQ
            // or qualifying Weibo is present, the OA flag is false and phone is gone, the group
            // stays visible if a DingDing client is installed, even though the DingDing button
            // itself is hidden.
            group.visibility = if (
                (!isWXAppInstalledAndSupported && !isQQClientAvailable && !isShowWeiBo && !isDingDingClientAvailable)
                && (loginregisterPhone.visibility==View.GONE && loginregisterYg.visibility==View.GONE)) {
                GONE
            } else {
                VISIBLE
            }
        }
        this.binding = binding
    }
}
