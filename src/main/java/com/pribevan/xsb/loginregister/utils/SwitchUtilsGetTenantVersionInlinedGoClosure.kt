/*
 * A network callback for a tenant version request that ends in either a tenant switch or a failure
 * callback. Its two handlers are marked with MvpNetResult, and the failure handler sets isSuccess
 * = false. The success path and the failure path each use their own captured set of tenant id,
 * lifecycle owner, home-config callbacks, fragment manager and failure callback. On success, the
 * response is cached in shared preferences before SwitchUtils.switchToTenant runs. On failure, a
 * version cached earlier for the fail tenant still allows the switch.
 */
package com.pribevan.xsb.loginregister.utils

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.pribevan.mvp.bean.SwitchVersionResponse
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.selrovel.passport.util.SharedPreferencesUtil

class SwitchUtilsGetTenantVersionInlinedGoClosure(
        private val targetTenant: String,
        private val lifecycleOwner: LifecycleOwner?,
        private val onGetHomeConfigSuccess: (() -> Unit)?,
        private val onGetHomeConfigFailed: (() -> Unit)?,
        private val fragmentManager: FragmentManager?,
        private val onFailed: (() -> Unit)?,
        private val failTargetTenant: String,
        private val failLifecycleOwner: LifecycleOwner?,
        private val failOnGetHomeConfigSuccess: (() -> Unit)?,
        private val failOnGetHomeConfigFailed: (() -> Unit)?,
        private val failFragmentManager: FragmentManager?,
        private val failOnFailed: (() -> Unit)?,
) : NetGoCallBack() {

    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
        // The switch goes ahead only if a non-empty version is stored under switch_version_ plus
        // the fail tenant id, so for tenant 12 the key is switch_version_12.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.b().d("switch_version_" + failTargetTenant))) {
            SwitchUtils.switchToTenant(
                    failLifecycleOwner,
                    failTargetTenant,
                    failOnGetHomeConfigSuccess,
                    failOnGetHomeConfigFailed,
                    failFragmentManager
            )
        }else{
            // With no cached version, failure is reported through the fail-set callback, and
            // nothing happens if that callback is null.
            failOnFailed?.invoke()
        }

    }

    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        // A null response leads to onFailed. A response of any type other than
        // SwitchVersionResponse makes this cast throw.
        val versionResponse = response as SwitchVersionResponse?
        if (versionResponse != null) {
            // The whole response is stored as JSON under switch_version_json_ plus the tenant id,
            // next to the bare version stored below.
            SharedPreferencesUtil.b()
                    .l(
                            "switch_version_json_" + targetTenant,
                            Gson().toJson(versionResponse)
                    )
           // onFail reads this same key, so one successful request lets a later failed request for
           // that tenant still switch. A null data or version is passed on as null.
           SharedPreferencesUtil.b().l(
                   "switch_version_" + targetTenant,
                   versionResponse.data?.version
           )
            //获取首页配置
            SwitchUtils.switchToTenant(
                    lifecycleOwner,
                    targetTenant,
                    onGetHomeConfigSuccess,
                    onGetHomeConfigFailed,
                    fragmentManager
            )
            // 存储到配置中心
            AppBaseConfigUtils.getInstance().appVersion = versionResponse.data?.version
        } else {
            onFailed?.invoke()
        }
    }
    
    
}
