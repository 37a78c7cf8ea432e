/*
 * Transit page between the one-login pages and the bind-phone page. The first coroutine waits 200
 * ms after the page starts, then closes the first NeteaseBindPhoneActivity and the first
 * NeteaseLoginActivity it finds in AppManager's stack. The second coroutine shows a loading dialog
 * and, after 700 ms, forwards the incoming extras with FROM set to NeteaseLoginActivity's
 * canonical name. It then finishes this page 300 ms later.
 */
package com.pribevan.xsb.loginregister.activity

import androidx.lifecycle.lifecycleScope
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.StatusBarUtils
import com.pribevan.xsb.loginregister.constant.Constants
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityNeteaseBindPhoneMiddleBinding
import com.pribevan.xsb.loginregister.utils.toBindPhoneActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 中转页：关闭一键登录相关页面后跳转绑定手机号页面
class NeteaseBindPhoneMiddleActivity : BaseVBActivity<LoginregisterActivityNeteaseBindPhoneMiddleBinding>() {
    override fun initView(mViewBinding: LoginregisterActivityNeteaseBindPhoneMiddleBinding?) {
        // 关闭已打开的一键登录页面
        lifecycleScope.launchWhenStarted {
            delay(200)
            // Only the first matching activity is closed, and the labelled break ends the scan
            // there.
            loop@for (activity in  AppManager.getActivityStack()){
                if (activity.javaClass == NeteaseBindPhoneActivity::class.java){
                    val neteaseBindPhoneActivity = activity as? NeteaseBindPhoneActivity
                    neteaseBindPhoneActivity?.close()
                    break@loop
                }
            }
            loop@for (activity1 in  AppManager.getActivityStack()){
                if (activity1.javaClass == NeteaseLoginActivity::class.java){
                    val neteaseBindPhoneActivity = activity1 as? NeteaseLoginActivity
                    neteaseBindPhoneActivity?.close()
                    break@loop
                }
            }
        }
        StatusBarUtils.setStatusBarHeight(mViewBinding?.viewStatusBar?.viewStatusBar)
        showProgressDialog("\u52a0\u8f7d\u4e2d...")
        lifecycleScope.launchWhenStarted {
            delay(700)
            val extras = intent.extras
            // When the intent has no extras, null is passed on and FROM is not set.
            extras?.putString(Constants.FROM, NeteaseLoginActivity::class.java.canonicalName)
            toBindPhoneActivity(this@NeteaseBindPhoneMiddleActivity, 2, extras)
            // This uses plain launch, not launchWhenStarted, so the 300 ms wait is not held back
            // by a stopped lifecycle.
            lifecycleScope.launch {
                // This page finishes 300 ms after the bind page has been started, so no blank
                // screen is shown between them.
                delay(300)
                finish()
            }
        }
    }
}
