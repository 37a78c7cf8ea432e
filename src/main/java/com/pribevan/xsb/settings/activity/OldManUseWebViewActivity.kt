/*
 * Shows the care-mode web page in a web view and handles leaving that mode. A launch whose isMain
 * extra reads as -1 is the main page: it closes the settings screen, stores the care flag, loads a
 * built URL with tenant and care parameters, and sends back presses to an exit dialog. Every link
 * the page follows opens a new, non-main instance of this same activity, which only loads the URL
 * it was given. Activity results, permission results, web view setup and teardown are passed to
 * the application object along with the web view.
 */
package com.pribevan.xsb.settings.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View

import com.lorvivan.base.utils.AppBaseConfigUtils
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.JumpUtils
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.view.dialog.XSBDialog
import com.pribevan.view.webview.IBaseWebView
import com.pribevan.view.webview.OnWebOperationListener
import com.pribevan.xsb.settings.R
import com.pribevan.xsb.settings.databinding.SettingActivityOldmanUseWebviewBinding
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_news_common.utils.GlideAppUtils

class OldManUseWebViewActivity : BaseVBActivity<SettingActivityOldmanUseWebviewBinding>(), View.OnClickListener {
    companion object {
        const val isMain_key = "isMain"
        const val url_key = "url_key"
        /**
         * The same key names both the stored care-mode flag and the query parameter added to the
         * main page URL.
         */
        const val isOld_key = "old"
        const val tenantId_key = "tenantId"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XSBCoreApplication.getInstance()
            .doSomething(
                1016,
                mViewBinding.webView,
                requestCode,
                resultCode,
                data
            )
    }

    /**
     * On the main page, back goes through the exit dialog, so care mode is never left without
     * confirming.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                if (isMain) {
                    onClick(mViewBinding.rtvExit)
                } else {
                    finish()
                }
            }
            R.id.rtvExit -> {
                XSBDialog.buildDialog(this, "温馨提示", "是否退出关怀模式？", "取消", "退出")
                        .setOnDialogClickListener { dialog, isPositive ->
                            if (isPositive) {
                                // On confirm, the care flag is removed and the main screen is
                                // opened with click=1. All instances of this activity are closed
                                // 300 ms after that jump is issued. The dialog is dismissed
                                // whether or not the user confirmed.
                                SPUtil_MMKV.get().remove(isOld_key)
                                JumpUtils.activityJump(this, resources.getString(R.string.main_activity_path) + "?click=1")
                                Handler(Looper.getMainLooper()).postDelayed({
                                    AppManager.getAppManager().finishActivity(OldManUseWebViewActivity::class.java)
                                    // This guards the extra finish, because the AppManager call
                                    // may already have closed this instance.
                                    if (!isFinishing&&!isDestroyed){
                                        finish()
                                    }
                                }, 300)
                            }
                            dialog.dismiss()
                        }.show()
            }
        }
    }

    /**
     * Defaults to true until onCreate reads the extra. Child pages opened from links put 1, so
     * they are never main.
     */
    private var isMain: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        isMain = JumpUtils.getInt(isMain_key, intent) == -1
        if (isMain) {
            // Only the main page closes the settings screen behind it.
            AppManager.getAppManager().finishActivity(SettingActivity::class.java)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Passed to the application before super.onDestroy while the binding and web view are
        // still there.
        XSBCoreApplication.getInstance().doSomething(1026, this, mViewBinding.webView)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // On the main page, every key event opens the exit dialog and is consumed, whatever its
        // key code.
        if (isMain){
            onClick(mViewBinding.rtvExit)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        XSBCoreApplication.getInstance().doSomething(
            1017,
            mViewBinding.webView, requestCode, permissions, grantResults
        )
    }

    private var mExitTime: Long = 0
    /**
     * Back needs a double press within 2000 ms. For example, with mExitTime at 0, a press at 10000
     * shows a toast and stores 10000. A press at 11500 (1500 ms later) exits the app and finishes.
     * Keys other than back return false.
     */
    fun onUserKeyDown(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showToast(this, "再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                XSBCoreApplication.getInstance().exit(true)
                finish()
            }
            return true
        }
        return false
    }

    override fun setStatusBarTextColor() {
        StatusBarUtils.setStatusBar(this, findViewById<View>(R.id.view_status_bar))
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false)
    }

    override fun initView(mViewBinding: SettingActivityOldmanUseWebviewBinding?) {
        // Swipe-back is turned on only for child pages.
        setSwipeBack(!isMain)
        var url = if (isMain) {
            java.lang.String.format(
                getString(R.string.settings_OldManUseWebView_url),
                XSBCoreApplication.getInstance().netUrlHost.takeIf {
                    !it.isNullOrEmpty()
                } ?: "vapp.mediacloud.example"
            )
        } else {
            intent.getStringExtra(url_key)
        }

        mViewBinding?.apply {
            imgBack.setOnClickListener(this@OldManUseWebViewActivity)
            rtvExit.setOnClickListener(this@OldManUseWebViewActivity)
            if (isMain) {
                SPUtil_MMKV.get().put(isOld_key, 1)
                if (!url.isNullOrEmpty()) {
                    // Example: a base URL ending in /index becomes /index?tenantId=T&old=1. Child
                    // URLs are loaded as given, with no parameters added.
                    url = Uri.parse(url)
                        .buildUpon()
                        .appendQueryParameter(tenantId_key, XSBCoreApplication.getInstance().getTENANT_ID())
                        .appendQueryParameter(isOld_key, "1")
                        .build()
                        .toString()
                }
            }
            XSBCoreApplication.getInstance().doSomething(1014, webView)
            webView.loadUrl(url)
            webView.setOnWebOperationListener(object : OnWebOperationListener() {
                override fun shouldOverrideUrlLoading(iBaseWebView: IBaseWebView?, webView: WebResourceRequest?, url: String?): Boolean {
                    // Every navigation opens a new non-main instance with the target URL, and
                    // returning true keeps the current page where it is.
                    startActivity(Intent(this@OldManUseWebViewActivity, OldManUseWebViewActivity::class.java).apply {
                        putExtra(url_key, url)
                        putExtra(isMain_key,1)
                    })
                    return true
                }
            })
            // The logo and title keep their layout defaults when the config has no value.
            AppBaseConfigUtils.getInstance().appLogo?.let {
                GlideAppUtils.setImageData(imgAppLogo, it)
            }
            AppBaseConfigUtils.getInstance().appName.takeIf { !it.isNullOrEmpty() }?.let {
                rtvTitle.text = it
            }
        }
    }
}
