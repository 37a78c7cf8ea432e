/*
 * Acts as a launcher for the login flow: it initialises the passport module, picks which login
 * screen to open and returns the outcome to its caller. The companion's schedule() chooses the
 * screen from isOnclickLogin() and starts it for result, asking for phone-state permission first
 * for the one-click variants. While open, the activity records activities created in the app
 * through lifecycle callbacks, so finish() can close the whole login stack at once. finish() also
 * sets a result carrying the user id and broadcasts that login has ended. Other code can drop an
 * activity from that record through removeActivity().
 */
package com.pribevan.xsb.loginregister.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tormenix.xsb_permissions.PermissionsUtils
import com.pribevan.mvp.BaseVBActivity
import com.pribevan.mvp.utils.AppManager
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.R
import com.pribevan.xsb.loginregister.databinding.LoginregisterActivityBridgeBinding
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.Account
import oa.activities.OALoginActivity

class BridgeActivity : BaseVBActivity<LoginregisterActivityBridgeBinding>() {

    /**
     * Holds the screen chosen by schedule(), so the permission callback can start it once
     * READ_PHONE_STATE is answered; it stays null until passport init succeeds.
     */
    private var toClass: Class<*>? = null
    /**
     * Holds the activities created while the callbacks are registered; finish() closes every one
     * of them.
     */
    val activityList = mutableListOf<Activity>()

    var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    val noFinishActivity = "PromoteDialogActivity"

    private fun removeActivityLifecycleCallbacks() {
        XSBCoreApplication.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    companion object {
        /**
         * 是否是一键登录 1 是 2 网易
         */
        fun isOnclickLogin(context: Context): Int {
            // Returns -1 when the OA login flag is set. Otherwise it returns the one_click_login
            // tag (1 or 2), but only if the matching platform tag is non-empty, and 0 in every
            // other case. For example, tag 2 with an empty one_click_login_netease_android tag
            // yields 0, which sends the user to LoginMainActivity.
            if (context.resources?.getBoolean(R.bool.loginregister_isOALogin) == true) {
                return -1
            }
            // A missing or non-Int tag counts as 0.
            var ucLoginEnable = XSBCoreApplication.getInstance()?.getTag(R.id.one_click_login, false) as? Int ?: 0
            if (ucLoginEnable == 2) {
                if (XSBCoreApplication.getInstance()?.getTag(R.id.one_click_login_netease_android, false)?.toString()?.isNotEmpty() == true)
                    ucLoginEnable = 2
                else
                    ucLoginEnable = 0
            } else if (ucLoginEnable == 1) {
                if (XSBCoreApplication.getInstance()?.getTag(R.id.one_click_login_ucloud_android, false)?.toString()?.isNotEmpty() == true)
                    ucLoginEnable = 1
                else
                    ucLoginEnable = 0
            } else {
                ucLoginEnable = 0
            }
            return ucLoginEnable
        }

        fun startActivity(toClass: Class<*>?, context: Activity, params: Bundle?) {
            val intent = Intent()
            if (params != null) {
                intent.putExtras(params)
            }
            // A null class falls back to LoginMainActivity.
            intent.setClass(context, toClass ?: LoginMainActivity::class.java)
            // Request code 10 lets the opened screen report back; onActivityResult then finishes
            // this activity whatever the code or result.
            context.startActivityForResult(intent, 10)
        }

        fun removeActivity(removeActivity: Activity) {
            // Removes the given activity from the tracking list of each BridgeActivity in the
            // stack, so finish() will not close it; the log shows whether it was listed.
            val activityStack = AppManager.getActivityStack()
            activityStack.forEach { activity ->
                if (activity::class.java == BridgeActivity::class.java) {
                    LogUtils.logCallback(
                        "--------removeActivity------->${(activity as? BridgeActivity)?.activityList?.remove(
                            removeActivity
                        )}"
                    )
                }
            }
        }

        fun schedule(context: Activity, params: Bundle?): Class<*> {
            val onclickLogin = isOnclickLogin(context)
            val toClass = when (onclickLogin) {
                1 -> {
                    LoginOneClickLoginActivity::class.java
                }
                2 -> {
                    NeteaseLoginActivity::class.java
                }
                -1 -> {
                    OALoginActivity::class.java
                }
                else -> {
                    LoginMainActivity::class.java
                }
            }
            // Codes 1 and 2 need READ_PHONE_STATE. Without it, no screen starts here and the
            // permission is requested with code 9101. The returned class is what
            // onRequestPermissionsResult later opens.
            if (onclickLogin == 1 ||
                onclickLogin == 2
            ) {
                if (PermissionsUtils.getPermissionStatus(
                        context,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startActivity(toClass, context, params)
                } else {
                    PermissionsUtils.requestPermissions(
                        context,
                        XSBCoreApplication.getInstance()
                            ?.getString(R.string.permissions_readPhoneState_explain)
                            ?: "",
                        9101,
                        Manifest.permission.READ_PHONE_STATE
                    )
                }
            } else
                startActivity(toClass, context, params)
            return toClass
        }
    }


    override fun initView(mViewBinding: LoginregisterActivityBridgeBinding?) {
        // Closes login screens left over from an earlier flow before a new one is scheduled.
        AppManager.getAppManager().finishActivity(NeteaseLoginActivity::class.java)
        AppManager.getAppManager().finishActivity(NeteaseBindPhoneActivity::class.java)
        AppManager.getAppManager().finishActivity(LoginMainActivity::class.java)
        // Screen selection waits for passport initialisation. On failure, the error is shown and
        // finish() returns the current login state at once.
        LoginModuleRouter.initPassport(object : LoginModuleRouter.PassportInitAppListener {
            override fun onSuccess() {
                toClass = schedule(this@BridgeActivity, null)
            }

            override fun onFailure(errorCode: Int, errorMessage: String) {
                ToastUtils.showToast(this@BridgeActivity, errorMessage)
                finish()
            }
        })
        lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Each created activity is recorded so finish() can close it. The early return
                // only skips an instance that is already listed and whose class name ends with
                // noFinishActivity.
                if (activityList.contains(activity) && activity::class.java.simpleName.endsWith(noFinishActivity)) return
                activityList.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                activityList.remove(activity)
                LogUtils.logCallback("------BridgeActivity--onActivityDestroyed-destroyed---->${activityList.size}")
            }
        }
        // Tracking runs from here until finish() or onDestroy() unregisters it.
        XSBCoreApplication.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Tapping the empty view ends the flow along with every tracked screen.
        mViewBinding?.empty?.setOnClickListener {
            finish()
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.logCallback("------BridgeActivity--onActivityResult------>")
        finish()
    }

    override fun finish() {
        // Makes repeat calls no-ops, so a later onActivityResult or tap cannot reset the result or
        // send the broadcast twice.
        if (isFinishing || isDestroyed) return
        LogUtils.logCallback("------BridgeActivity--finish------>")
        activityList.iterator().forEach {
            it.finish()
        }
        activityList.clear()
        // The result is RESULT_OK with the account id when logged in, otherwise RESULT_CANCELED
        // with an empty userId. It is set before super.finish() so that it reaches the caller.
        val logined = XSBCoreApplication.getInstance().isLogin()
        val intent = Intent()
        intent.putExtra("userId", if (logined) (XSBCoreApplication.getInstance().account as Account).id else "")
        setResult(if (logined) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
        removeActivityLifecycleCallbacks()
        // A local broadcast lets listeners in this process react to the end of the login flow,
        // whatever the outcome.
        val intent2 = Intent("com.pribevan.xsb.login.result")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent2)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Repeats the cleanup for destruction that does not go through finish().
        activityList.clear();
        removeActivityLifecycleCallbacks()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.logCallback("------BridgeActivity--onResume---->${activityList.size}")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 9101 matches the request made in schedule(). If the permission is denied, the flow falls
        // back to LoginMainActivity instead of the one-click screen.
        if (requestCode == 9101) {
            if (PermissionsUtils.getPermissionStatus(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startActivity(toClass, this, null)
            } else {
                startActivity(LoginMainActivity::class.java, this, null)
            }
        }
    }
}
