/*
 * Configures the QuickLogin one-tap SDK for two flows: one-tap login or registration when the host
 * activity is a NeteaseLoginActivity, and binding the verified number to the current account for
 * any other host. initQuickLogin is the entry point: it checks READ_PHONE_STATE, configures the
 * QuickLogin singleton, builds the matching authorization page, then prefetches the mobile number
 * and relays the result to mobileListener. Both page builders hide the SDK's own privacy bar
 * behind an inflated agreement layout whose checkbox drives the SDK privacy state, and add a close
 * icon that Back also triggers, both ending in close. They register lifecycle callbacks that
 * record the SDK's page activity in yiDunActivity and finish the host when that page is destroyed.
 * The shared fields imageView, agreeProtocolLayoutBinding and yiDunActivity belong to a single
 * page and are reset to null on close or destroy.
 */
package com.pribevan.xsb.loginregister.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.utils.LoginUiHelper
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.umeng_tools.UMengTools
import com.pribevan.umeng_tools.common.PlatformType
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.view.RoundTextView
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.activity.LoginMainActivity
import com.pribevan.xsb.loginregister.activity.NeteaseBindPhoneActivity
import com.pribevan.xsb.loginregister.activity.NeteaseLoginActivity
import com.pribevan.xsb.loginregister.databinding.LoginregisterAgreeProtocolLayoutBinding
import com.pribevan.xsb.loginregister.dialog.AgreementDialog
import com.pribevan.xsb.loginregister.widget.ThirdLoginView
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import kotlin.jvm.JvmField
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * 描述: 网易云验证（通过网易一键登录/注册、一键绑定手机号到当前登录账号）
 */
public open class NeteaseLoginUtils(public var activity: Activity?) {
    /**
     * Holds the QuickLogin singleton captured in initQuickLogin; the page builders and the
     * prefetch call QuickLogin.getInstance() directly rather than reading this field.
     */
    public var oneLogin: QuickLogin?                = null
    /**
     * Agreement bar binding for the login page only: set in setLoginAuthPage, read later by its
     * login listener to check the box, and cleared when the page is destroyed. The bind page keeps
     * its binding in a local.
     */
    public var agreeProtocolLayoutBinding: LoginregisterAgreeProtocolLayoutBinding? = null
    /**
     * Recreated by each page builder and passed to the Back-key handler, so a Back press clicks
     * the same close listener as the icon; reset at init and in close.
     */
    public var imageView: ImageView?                = null//自定义返回按钮view
    /**
     * Only the login page's onDestroy checks this flag; the bind page finishes the host activity
     * whenever its page is destroyed.
     */
    public var needFinishNeteaseLoginActivity                 = true//授权页销毁时是否同时关闭当前页面
    /**
     * Gets the prefetch result from initQuickLogin, and only while the host activity is neither
     * finishing nor destroyed.
     */
    public var mobileListener: QuickLoginPreMobileListener? = null
    /**
     * Passed to ThirdLoginView in setThirdView, which only the login page adds.
     */
    public var loginCallBack: ThirdLoginView.LoginCallback? = null
    /**
     * The SDK's page activity, set in the lifecycle onCreate and cleared in onDestroy and close;
     * the login page forwards activity results only while it is set and alive.
     */
    public var yiDunActivity:Activity?                      =null

    public companion object {
        @JvmField
        public var mPlatformType: PlatformType? = null
        /**
         * Request code sent with the READ_PHONE_STATE request in initQuickLogin, so the grant
         * result can be matched to this flow.
         */
        public const val LOGIN_READ_PHONE_STATE : Int = 110
    }
    /**
     * With the primary constructor both listeners stay null: prefetch results are dropped and
     * ThirdLoginView gets a null callback.
     */
    public constructor(activity: Activity,loginCallBack: ThirdLoginView.LoginCallback?,mobileListener: QuickLoginPreMobileListener?):this(activity){
        this.mobileListener = mobileListener
        this.loginCallBack = loginCallBack
    }
    /**dp转px*/
    private fun dp2px(dp: Float): Int {
        // Scales by the host display's density; for example dp2px(24f) at density 2.75 gives 66.0,
        // which roundToInt turns into 66 px.
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        return (dp * metrics.density).roundToInt()
    }

    /**关闭页面*/
    public fun close(quickLogin: QuickLogin?) {
        // Asks the SDK to quit its authorization page before the host activity is finished, so
        // both screens go away together.
        quickLogin?.let {
            it.quitActivity()
        }
        activity?.finish()
        // Drops the page-bound references so they don't outlive the closed screens.
        imageView                   = null
        yiDunActivity = null
    }

    /**初始化一键登录并预取号*/
    public fun initQuickLogin(needPermission:Boolean=true) {
        // Cleared first so a close icon from an earlier page is never reused; each builder creates
        // a new one.
        imageView               = null
        // A finishing or destroyed host can't show anything, so init stops before any permission
        // request or SDK setup.
        if (activity?.isFinishing == true || activity?.isDestroyed == true)return
        //权限拦截
        if (needPermission && !PermissionUtils.hasPermission(activity, android.Manifest.permission.READ_PHONE_STATE)) {
            // Without the permission this only asks for it, with an explanation string, and
            // returns; nothing is configured, so initQuickLogin has to be called again after the
            // grant, or called with needPermission=false to skip the check.
            val permissionExplain = XSBCoreApplication.getInstance().getString(R.string.permissions_readPhoneState_explain)
            PermissionUtils.requestPermissions(activity, permissionExplain, arrayOf(android.Manifest.permission.READ_PHONE_STATE), LOGIN_READ_PHONE_STATE)
            return
        }
        // Both timeouts are set to 10 and the privacy state starts unagreed, so login can't
        // proceed until the custom checkbox or the agreement dialog sets it to true.
        QuickLogin.getInstance()?.let {
            oneLogin = it
            it.setPrefetchNumberTimeout(10)
            it.setFetchNumberTimeout(10)
            it.setPrivacyState(false)
            it.setDebugMode(false)
        }
        // The host type picks the page: a NeteaseLoginActivity gets the login page and any other
        // activity gets the bind-phone page. The page is configured before the prefetch starts.
        if(activity is NeteaseLoginActivity){
            setLoginAuthPage(QuickLogin.getInstance())
        }else{
            setBindAuthPage(QuickLogin.getInstance())
        }
        //预取号
        QuickLogin.getInstance()?.prefetchMobileNumber(object : QuickLoginPreMobileListener() {
            // Each callback checks first that the host is still alive, because the prefetch
            // answers asynchronously and the activity may be gone by then.
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                if (activity?.isDestroyed == true || activity?.isFinishing == true)return
                mobileListener?.onGetMobileNumberSuccess(YDToken,mobileNumber)
            }
            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                if (activity?.isDestroyed == true || activity?.isFinishing == true)return
                mobileListener?.onGetMobileNumberError(YDToken,msg)
            }
            // Shows any extra SDK message as its raw JSON in a toast and returns the default
            // handling's result; returns false without a toast once the host is gone.
            public override fun onExtendMsg(extendMsg: JSONObject): Boolean {
                if (activity?.isDestroyed == true || activity?.isFinishing == true)return false
                ToastUtils.showToast(activity,extendMsg.toString())
                return super.onExtendMsg(extendMsg)
            }
        })
    }

    /**
     * Public, unlike setLoginAuthPage. It builds a full-screen page titled for binding, with a
     * bind-and-register button and a "use another number" link, and installs it with
     * setUnifyUiConfig at the very end.
     */
    public fun setBindAuthPage(quickLogin: QuickLogin) {
        val unifyUiConfigBuilder = UnifyUiConfig.Builder()
        unifyUiConfigBuilder?.setDialogMode(false)?.setPrivacyState(false)//去除默认选择
        //状态栏设置
        unifyUiConfigBuilder.setStatusBarColor(Color.parseColor("#ffffff"))
        // The SDK's own Back handling is off; the onResume key listener below sends Back to the
        // close icon's listener instead.
        unifyUiConfigBuilder.setBackPressedAvailable(false) /*对设备Back键监听，拦截关闭事件*/
        unifyUiConfigBuilder.setStatusBarDarkColor(true) //状态栏黑色字体
        //加载控件
        unifyUiConfigBuilder.setLoadingVisible(false) //不显示默认加载
        unifyUiConfigBuilder.setLoadingView(null)
        //隐私栏的相关组件
        var userProtocolView: LinearLayout? = null //面板布局
        var userProtocolCheckBox: CheckBox? = null
        var tvUserProtocol: RoundTextView? = null
        //隐私或者协议底部栏样式
        val loginregisterAgreeProtocolLayout = LoginregisterAgreeProtocolLayoutBinding.inflate(LayoutInflater.from(activity))
        // Local binding, not stored in agreeProtocolLayoutBinding, so this page's destroy callback
        // has nothing shared to clear.
        userProtocolView = loginregisterAgreeProtocolLayout.root
        userProtocolCheckBox = loginregisterAgreeProtocolLayout.cbAgree
        tvUserProtocol = loginregisterAgreeProtocolLayout.tvUserProtocol1
        // Computed once and passed to the protocol text, userProtocol and the login listener, so
        // all of them use the same network type.
        val netType = quickLogin.checkNetWork(activity)
        //添加返回按钮
        imageView = ImageView(activity)
        imageView!!.setImageResource(R.mipmap.app_navigation_icon_close_dark)
        // 24 dp square icon, 20 dp from the left and 15 dp from the top; at density 3 that is 72
        // px with 60 px and 45 px margins.
        val flps = FrameLayout.LayoutParams(dp2px(24f), dp2px(24f))
        flps.setMargins(dp2px(20f), dp2px(15f), 0, 0)
        imageView!!.layoutParams = flps
        // The same listener instance is reused by the Back-key handler, so tapping the icon and
        // pressing Back both end in close(quickLogin).
        val imageViewListener = LoginUiHelper.CustomViewListener { context, view -> close(quickLogin) }
        unifyUiConfigBuilder.addCustomView(imageView, "imageView", 2, imageViewListener)
        //标题文本
        val rtvStandardLoginBind = RoundTextView(activity)
        // Title and subtitle are custom views placed by top margins of 70 dp and 105 dp, above the
        // SDK-drawn mask number, slogan and button.
        rtvStandardLoginBind.setTextColor(Color.parseColor("#222222"))
        rtvStandardLoginBind.setText("绑定手机号")
        rtvStandardLoginBind.setTextSize(24f)
        rtvStandardLoginBind.setTypeface(rtvStandardLoginBind.typeface, Typeface.BOLD)
        rtvStandardLoginBind.setGravity(Gravity.START)
        val rlps4 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rlps4.setMargins(dp2px(24f), dp2px(70f), 0, 0)
        rtvStandardLoginBind.layoutParams = rlps4
        unifyUiConfigBuilder.addCustomView(rtvStandardLoginBind, "textView", 2, null)
        //绑定描述文本
        val rtvStandardBindDescribe = RoundTextView(activity)
        rtvStandardBindDescribe.setTextColor(Color.parseColor("#222222"))
        rtvStandardBindDescribe.setText("绑定后你可以使用该手机号进行登录")
        rtvStandardBindDescribe.setTextSize(13f)
        rtvStandardBindDescribe.setGravity(Gravity.START)
        val rtvStandardBindDescribeLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rtvStandardBindDescribeLayoutParams.setMargins(dp2px(24f), dp2px(105f), 0, 0)
        rtvStandardBindDescribe.layoutParams = rtvStandardBindDescribeLayoutParams
        unifyUiConfigBuilder.addCustomView(rtvStandardBindDescribe, "subTitle", 2, null)
        //手机掩码相关
        unifyUiConfigBuilder.setMaskNumberColor(ContextCompat.getColor(XSBCoreApplication.getInstance(), R.color.loginregister_color_222222))
        unifyUiConfigBuilder.setMaskNumberSize(19)
        unifyUiConfigBuilder.setMaskNumberTopYOffset(205)
        //slogan相关
        unifyUiConfigBuilder.setSloganSize(12)
        unifyUiConfigBuilder.setSloganColor(ContextCompat.getColor(XSBCoreApplication.getInstance(), R.color.loginregister_color_6D6D6D))
        unifyUiConfigBuilder.setSloganTopYOffset(235)
        //一键登录按钮
        unifyUiConfigBuilder.setLoginBtnText("一键绑定注册")
        unifyUiConfigBuilder.setLoginBtnTextSize(15)
        unifyUiConfigBuilder.setLoginBtnTextColor(ContextCompat.getColor(XSBCoreApplication.getInstance(), R.color.white))
        unifyUiConfigBuilder.setLoginBtnBackgroundDrawable(ContextCompat.getDrawable(XSBCoreApplication.getInstance(), R.drawable.loginregister_bg_red_23dp))
        unifyUiConfigBuilder.setLoginBtnTopYOffset(285)
        unifyUiConfigBuilder.setLoginBtnWidth(322)
        unifyUiConfigBuilder.setLoginBtnHeight(45)
        // This page's login listener is a separate class. It is given the local binding, the
        // QuickLogin instance and netType, rather than reading the shared binding field.
        unifyUiConfigBuilder.setLoginListener(NeteaseLoginUtilsSetBindAuthPageConfigClosure1x2(loginregisterAgreeProtocolLayout, quickLogin, netType))
        //使用其他手机号按钮
        val rtvStandardLogin = RoundTextView(activity)
        rtvStandardLogin.setTextColor(Color.parseColor("#222222"))
        rtvStandardLogin.setText("使用其他手机号")
        rtvStandardLogin.setTextSize(12f)
        rtvStandardLogin.text_style = Typeface.BOLD //字体
        rtvStandardLogin.setHeight(dp2px(18f))
        rtvStandardLogin.setWidth(dp2px(109f))
        rtvStandardLogin.setGravity(Gravity.CENTER_HORIZONTAL)
        val rlps5 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rlps5.setMargins(0, dp2px(345f), 0, 0)
        rlps5.addRule(RelativeLayout.CENTER_HORIZONTAL)
        rtvStandardLogin.layoutParams = rlps5
        // On this page the link calls turnToBindPhone when the host is a NeteaseBindPhoneActivity;
        // on any other host the tap does nothing.
        unifyUiConfigBuilder.addCustomView(rtvStandardLogin, "textView", 2) { context, view ->
            if (activity is NeteaseBindPhoneActivity) {
                val bindPhoneActivity = activity as NeteaseBindPhoneActivity
                bindPhoneActivity.turnToBindPhone()
            }
        }
        //协议字体相关
        unifyUiConfigBuilder.setPrivacyMarginLeft(5640) //默认协议栏移出可见区域，使用自定义协议栏
        // The agreement bar root becomes a centered RelativeLayout child 385 dp from the top, with
        // a fixed height of 200 that does not go through dp2px and side margins from a dimen
        // resource.
        loginregisterAgreeProtocolLayout.let {
            val loginregisterAgreeProtocolLayoutRoot = it.root
            val padding = XSBCoreApplication.getInstance().resources.getDimensionPixelSize(R.dimen.loginregister_layout_padding)
            loginregisterAgreeProtocolLayoutRoot.gravity = Gravity.CENTER_HORIZONTAL
            val rlps = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 200)
            rlps.setMargins(padding, dp2px(385f), padding, 0)
            rlps.addRule(RelativeLayout.CENTER_HORIZONTAL)
            loginregisterAgreeProtocolLayoutRoot.layoutParams = rlps
            userProtocolView = loginregisterAgreeProtocolLayoutRoot
        }

        // The text joins the privacy name for netType with app_name; unlike the login page, it has
        // no leading sentence asking to read the user agreement and privacy policy.
        tvUserProtocol?.let {
            val privacy         = getOneLoginPrivacyProtocolText(netType)
            val xsbName         =it.resources.getString(R.string.app_name)
            userProtocol(it, netType, "登录即同意${privacy}并授权$xsbName" + "客户端获得本机号码")
        }
        // Ticking the box updates both the builder and the live QuickLogin instance, so the
        // privacy state the SDK checks follows the custom checkbox and not its hidden default one.
        userProtocolCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            unifyUiConfigBuilder.setPrivacyState(isChecked)
            quickLogin.setPrivacyState(isChecked)
        }
        unifyUiConfigBuilder.addCustomView(userProtocolView, "userProtocolView", 2, null)

        // These callbacks receive the SDK's authorization activity as p0, not the host activity
        // held in activity.
        unifyUiConfigBuilder?.setActivityLifecycleCallbacks(object :LoginActivityLifecycleCallbacks(){
            override fun onResume(p0: Activity?) {
                super.onResume(p0)
                //拦截返回键，按关闭按钮处理
                val onKeyListener = p0?.window?.decorView?.findViewById<View>(android.R.id.content)
                onKeyListener?.apply {
                    isFocusableInTouchMode   =true
                    requestFocus()
                    setOnKeyListener { v:View?, keyCode: Int, event: KeyEvent ->
                        if (keyCode == KeyEvent.KEYCODE_BACK&&event.action == KeyEvent.ACTION_UP) {
                            imageViewListener.onClick(p0, imageView)
                        }
                        return@setOnKeyListener false
                    }
                }
            }

            override fun onCreate(p0: Activity?) {
                yiDunActivity  = p0
            }

            // Here the host is finished on every page destroy, whatever
            // needFinishNeteaseLoginActivity holds, and yiDunActivity is cleared.
            override fun onDestroy(p0: Activity?) {
                //授权页销毁时关闭当前页面，不使用跳转动画
                activity?.overridePendingTransition(0, 0)
                activity?.finish()
                yiDunActivity =null
            }
        })
        // setUnifyUiConfig comes last so the built config includes every custom view and callback
        // added above.
        quickLogin.setUnifyUiConfig(unifyUiConfigBuilder.build(activity))
    }

    /**
     * Login variant: a centered welcome title, the app logo, a one-tap login button, a link to
     * LoginMainActivity, forwarding of activity results to UMengTools and a third-party login row.
     * Its binding lives in the shared field so the inline login listener can read it later.
     */
    private fun setLoginAuthPage(quickLogin: QuickLogin) {
        val unifyUiConfigBuilder = UnifyUiConfig.Builder()
        unifyUiConfigBuilder?.setDialogMode(false)?.setPrivacyState(false)//去除默认选择
        //状态栏设置
        unifyUiConfigBuilder.setStatusBarColor(Color.parseColor("#ffffff"))
        unifyUiConfigBuilder.setBackPressedAvailable(false) /*对设备Back键监听，拦截关闭事件*/
            unifyUiConfigBuilder.setStatusBarDarkColor(true) //状态栏黑色字体
        //加载控件
        unifyUiConfigBuilder.setLoadingVisible(false) //不显示默认加载
        unifyUiConfigBuilder.setLoadingView(null)
        //隐私或者协议底部栏样式
       agreeProtocolLayoutBinding = LoginregisterAgreeProtocolLayoutBinding.inflate(LayoutInflater.from(activity))
        // All remaining setup, including installing the config, runs inside this block on the
        // binding just inflated.
        agreeProtocolLayoutBinding?.let {
          val  userProtocolView = it.root
          val  userProtocolCheckBox = it.cbAgree
          val  tvUserProtocol = it.tvUserProtocol1
         val netType   = quickLogin.checkNetWork(activity)

            //添加返回按钮
            imageView = ImageView(activity)
            imageView!!.setImageResource(R.mipmap.app_navigation_icon_close_dark)
            val flps = FrameLayout.LayoutParams(dp2px(24f), dp2px(24f))
            flps.setMargins(dp2px(20f), dp2px(15f), 0, 0)
            imageView!!.layoutParams = flps
            val imageViewListener = LoginUiHelper.CustomViewListener { context, view -> close(quickLogin) }
            unifyUiConfigBuilder.addCustomView(imageView, "imageView", 2, imageViewListener)
            //标题文本
            val rtvStandardLoginBind = RoundTextView(activity)
            rtvStandardLoginBind.setTextColor(Color.parseColor("#222222"))
            rtvStandardLoginBind.setText("欢迎光临")
            rtvStandardLoginBind.setTextSize(25f)
            rtvStandardLoginBind.setTypeface(rtvStandardLoginBind.typeface, Typeface.BOLD)
            rtvStandardLoginBind.setGravity(Gravity.CENTER_HORIZONTAL)
            val rlps4 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            rlps4.setMargins(0, dp2px(70f), 0, 0)
            rtvStandardLoginBind.layoutParams = rlps4
            unifyUiConfigBuilder.addCustomView(rtvStandardLoginBind, "textView", 2, null)
            //app icon图片
            unifyUiConfigBuilder.setLogoIconDrawable(ContextCompat.getDrawable(XSBCoreApplication.getInstance(), R.mipmap.app_logo))
            unifyUiConfigBuilder.setLogoWidth(66)
            unifyUiConfigBuilder.setLogoHeight(66)
            unifyUiConfigBuilder.setLogoTopYOffset(125)
            //手机掩码相关
            unifyUiConfigBuilder.setMaskNumberColor(ContextCompat.getColor(XSBCoreApplication.getInstance(), R.color.loginregister_color_222222))
            unifyUiConfigBuilder.setMaskNumberSize(19)
            unifyUiConfigBuilder.setMaskNumberTopYOffset(205)
            //slogan相关
            unifyUiConfigBuilder.setSloganSize(12)
            unifyUiConfigBuilder.setSloganColor(ContextCompat.getColor(XSBCoreApplication.getInstance(), R.color.loginregister_color_6D6D6D))
            unifyUiConfigBuilder.setSloganTopYOffset(235)
            //一键登录按钮
            unifyUiConfigBuilder.setLoginBtnText("本机号码一键登录")
            unifyUiConfigBuilder.setLoginBtnTextSize(15)
            unifyUiConfigBuilder.setLoginBtnTextColor(ContextCompat.getColor(XSBCoreApplication.getInstance(), R.color.white))
            unifyUiConfigBuilder.setLoginBtnBackgroundDrawable(ContextCompat.getDrawable(XSBCoreApplication.getInstance(), R.drawable.loginregister_bg_red_23dp))
            unifyUiConfigBuilder.setLoginBtnTopYOffset(285)
            unifyUiConfigBuilder.setLoginBtnWidth(322)
            unifyUiConfigBuilder.setLoginBtnHeight(45)
            unifyUiConfigBuilder.setLoginListener(object : LoginListener() {
                // If the custom box is already ticked, the privacy state is set to true and the
                // button is clicked again so the login goes ahead. Otherwise the AgreementDialog's
                // confirm does the same and also ticks the box, so later taps skip the dialog.
                public override fun onDisagreePrivacy(privacyTv: TextView?, btnLogin: Button?): Boolean {
                    //未勾选协议时弹出协议确认框
                    val cbAgree = agreeProtocolLayoutBinding?.cbAgree
                    if (cbAgree?.isChecked == true) {
                        quickLogin.setPrivacyState(true)
                        btnLogin?.performClick()
                    } else {
                        AgreementDialog(btnLogin!!.context,View.OnClickListener {
                                quickLogin.setPrivacyState(true)
                                cbAgree?.isChecked = true
                                btnLogin?.performClick()
                            }).apply {
                            setNetType(netType)
                            // The dialog gets the same netType and the same text as the on-page
                            // agreement bar, so both show matching wording.
                            setAllText("请阅读并同意《用户协议》和《隐私政策》。登录即同意" + getOneLoginPrivacyProtocolText(netType).toString() + "并授权" + XSBCoreApplication.getInstance().resources.getString(R.string.app_name) + "客户端获得本机号码")
                        }.show()
                    }
                    return true
                }
            })
            //使用其他手机号按钮
            val rtvStandardLogin = RoundTextView(activity)
            rtvStandardLogin.setTextColor(Color.parseColor("#222222"))
            rtvStandardLogin.setText("使用其他手机号")
            rtvStandardLogin.setTextSize(12f)
            rtvStandardLogin.text_style = Typeface.BOLD //字体
            rtvStandardLogin.setHeight(dp2px(18f))
            rtvStandardLogin.setWidth(dp2px(109f))
            rtvStandardLogin.setGravity(Gravity.CENTER_HORIZONTAL)
            val rlps5 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            rlps5.setMargins(0, dp2px(345f), 0, 0)
            rlps5.addRule(RelativeLayout.CENTER_HORIZONTAL)
            rtvStandardLogin.layoutParams = rlps5
            unifyUiConfigBuilder.addCustomView(rtvStandardLogin, "textView", 2) { context, view ->
                activity?.let {
                    it.startActivity(Intent(activity,LoginMainActivity::class.java))
                }
            }
            //协议字体相关
            unifyUiConfigBuilder.setPrivacyMarginLeft(5640) //默认协议栏移出可见区域，使用自定义协议栏

            // it.root is the same view as userProtocolView, laid out exactly as on the bind page:
            // centered, 385 dp from the top, height 200.
            it.root?.let {
                val padding = XSBCoreApplication.getInstance().resources.getDimensionPixelSize(R.dimen.loginregister_layout_padding)
                userProtocolView?.gravity = Gravity.CENTER_HORIZONTAL
                val rlps = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 200)
                rlps.setMargins(padding, dp2px(385f), padding, 0)
                rlps.addRule(RelativeLayout.CENTER_HORIZONTAL)
                userProtocolView?.layoutParams = rlps
            }

            tvUserProtocol?.let {
                val privacy         = getOneLoginPrivacyProtocolText(netType)
                // The app name comes from the application's resources here; the bind page takes it
                // from the text view's resources.
                val xsbName         = XSBCoreApplication.getInstance().resources.getString(R.string.app_name)
                userProtocol(it, netType, "请阅读并同意《用户协议》和《隐私政策》。登录即同意${privacy}并授权$xsbName" + "客户端获得本机号码")
            }
            userProtocolCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                unifyUiConfigBuilder.setPrivacyState(isChecked)
                quickLogin.setPrivacyState(isChecked)
            }
            unifyUiConfigBuilder.addCustomView(userProtocolView, "userProtocolView", 2, null)
            // Unlike the bind page, onCreate also styles the SDK activity's status bar, and
            // onDestroy honours needFinishNeteaseLoginActivity and clears the shared binding.
            unifyUiConfigBuilder?.setActivityLifecycleCallbacks(object :LoginActivityLifecycleCallbacks(){
                override fun onResume(p0: Activity?) {
                    super.onResume(p0)
                    p0?.let {
                        //拦截返回键，按关闭按钮处理
                        val onKeyListener = it.window?.decorView?.findViewById<View>(android.R.id.content)
                        onKeyListener?.apply {
                            isFocusableInTouchMode      =true
                            requestFocus()
                            setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
                                if (keyCode == KeyEvent.KEYCODE_BACK&&event.action == KeyEvent.ACTION_UP) {
                                    imageViewListener.onClick(p0, imageView)
                                }
                                return@setOnKeyListener false
                            }
                        }
                    }
                }

                override fun onCreate(p0: Activity?) {
                    yiDunActivity  = p0
                    // Applied to the SDK's page activity p0, not to the host activity.
                    StatusBarUtils.setAndroidNativeLightStatusBar(p0,true)
                }

                override fun onDestroy(p0: Activity?) {
                    //授权页销毁时按需关闭当前页面，不使用跳转动画
                    if (needFinishNeteaseLoginActivity){
                        LogUtils.logCallback("-------setActivityLifecycleCallbacks--onDestroy----------->$p0--->")
                        activity?.overridePendingTransition(0, 0)
                        activity?.finish()
                    }
                    agreeProtocolLayoutBinding      =null
                    yiDunActivity =null
                }
            })

            /**授权页的onActivityResult转交友盟处理*/
            unifyUiConfigBuilder.setActivityResultCallbacks{ requestCode:Int, resultCode:Int, data:Intent? ->
                if ( yiDunActivity==null||yiDunActivity?.isFinishing == true||yiDunActivity?.isDestroyed == true)return@setActivityResultCallbacks
                if (yiDunActivity!=null)
                    UMengTools.onActivityResult(yiDunActivity!!, requestCode, resultCode, data)
            }

            // Added before build so the third-party row is part of the installed config; only the
            // login page gets it.
            setThirdView(unifyUiConfigBuilder)
            quickLogin.setUnifyUiConfig(unifyUiConfigBuilder.build(activity))

        }
    }

    /**加入第三方登录view*/
    private fun setThirdView(unifyUiConfigBuilder: UnifyUiConfig.Builder) {
        // Falls back to the application context when activity is null. The view spans the width
        // and aligns to the bottom with 20 dp side padding, and it receives loginCallBack, which
        // is null after the primary constructor.
        val thirdLoginView = ThirdLoginView(activity?:XSBCoreApplication.getInstance())
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        thirdLoginView.layoutParams = params
        thirdLoginView.setLoginCallBack(loginCallBack)
        thirdLoginView.setPadding(dp2px(20f),0,dp2px(20f),0)
        unifyUiConfigBuilder.addCustomView(thirdLoginView, "ThirdLoginView", 2, null)
    }
}
