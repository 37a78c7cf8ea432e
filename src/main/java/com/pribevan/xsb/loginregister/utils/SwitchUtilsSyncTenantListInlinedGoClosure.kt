/*
 * Handles the tenant-list request. A failure is logged and passed to onFailed on the main
 * dispatcher. On success, only entries whose roaming_switch is non-zero are kept. They are stored
 * in SwitchUtils.tenantList and cached as JSON under "tenant_list_cache". The full, unfiltered
 * list is then passed to onGetList on the main dispatcher.
 */
package com.pribevan.xsb.loginregister.utils

import com.google.gson.Gson
import com.pribevan.mvp.bean.TenantListResponse
import com.pribevan.mvp.bean.TenantListResponseData
import com.pribevan.utils.LogUtils
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.selrovel.passport.util.SharedPreferencesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchUtilsSyncTenantListInlinedGoClosure(
    private val onGetList: ((List<TenantListResponseData>) -> Unit)?,
    private val onFailed: ((String?, Int) -> Unit)?
) : NetGoCallBack() {
    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {
        LogUtils.i(SwitchUtils.TAG, "getTenantList: $msg   $code")
        // Each callback is launched in a new main-thread scope so that callers can touch UI
        // directly.
        CoroutineScope(Dispatchers.Main).launch {
            onFailed?.invoke(msg, code)
        }
    }

    @MvpNetResult
    fun onNetSuccess(result: Any?) {
        val response = result as TenantListResponse?
        LogUtils.i(SwitchUtils.TAG, "syncTenantList: $response")
        // A null response or null data returns without calling either callback.
        val list = response?.data ?: return
        val canRoamingSwitchSites = mutableListOf<TenantListResponseData>()
        list.forEach {
            // For example, entries with roaming_switch values 0, 1 and 2 keep only the last two.
            if (it.roaming_switch != 0) {
                canRoamingSwitchSites.add(it)
            }
        }
        SwitchUtils.tenantList = canRoamingSwitchSites
        if (canRoamingSwitchSites.size > 0) {
            SharedPreferencesUtil.b().l("tenant_list_cache", Gson().toJson(canRoamingSwitchSites))
        } else {
            // With no entries left, the cache holds an empty string rather than a JSON array.
            SharedPreferencesUtil.b().l("tenant_list_cache", "")
        }
        CoroutineScope(Dispatchers.Main).launch {
            onGetList?.invoke(list)
        }
    }
}
