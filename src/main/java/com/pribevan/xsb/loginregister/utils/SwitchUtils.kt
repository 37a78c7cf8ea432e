/*
 * Decides when the app should offer to switch to another regional site (tenant) based on the
 * user's location, and records the switch itself. A map from location name to tenant id is built
 * from the locationTenant.json asset and stored as JSON in shared preferences. The check methods
 * test whether a district, city or name contains one of those keys and, for an eligible tenant,
 * show a confirmation dialog; if nothing matches they re-sync the tenant list once and retry
 * through a closure. A switch writes preference keys and posts on the "switch_tag" event channel.
 * A shared timestamp, mPauseShowDialogTime, spaces out location permission prompts to at least 90
 * minutes apart.
 */
package com.pribevan.xsb.loginregister.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.core.network.BaseTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvivan.base.log.LogFileSaveUtils
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.base.utils.EventBusUtils
import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.CascadeTenantResponse
import com.pribevan.mvp.bean.SwitchVersionResponse
import com.pribevan.mvp.bean.TenantListResponse
import com.pribevan.mvp.bean.TenantListResponseData
import com.pribevan.mvp.location.LocationUtils
import com.pribevan.mvp.utils.AppManager
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.utils.FileUtils
import com.pribevan.utils.LogUtils
import com.pribevan.utils.ToastUtils
import com.pribevan.xsb.loginregister.dialog.CitySwitchDialog
import com.pribevan.xsb.loginregister.dialog.SwitchDialogUtil
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.selrovel.passport.util.SharedPreferencesUtil

object SwitchUtils {
    internal const val TAG = "SwitchUtils_test"
    /**
     * Wall-clock milliseconds of the last recorded prompt or switch. It starts at 0, so the first
     * throttle check in shouldRequestLocation passes.
     */
    private var mPauseShowDialogTime: Long = 0
    /**
     * Interval in minutes; shouldRequestLocation turns it into 90 * 60 * 1000 = 5,400,000 ms,
     * which still fits in Int arithmetic.
     */
    private const val mLocationTimeInterval: Int = 90

    var isShowCitySwitchDialog: Boolean = false // 切换弹窗是否可展示
    var hasShowCitySwitchDialog: Boolean = false // 用于判断切换弹窗是否已展示
    var citySwitchDialog: CitySwitchDialog? = null // 切换弹窗

    /**
     * Public setter, because the field is private but the check and request paths in this object,
     * and possibly callers, need to restart the throttle window.
     */
    fun setMPauseShowDialogTime(value: Long) {
        mPauseShowDialogTime = value
    }

    /**
     * Cached tenant configs that getTenantConfig searches. The list is replaced as a whole, never
     * changed in place. It starts empty unless init restores it.
     */
    var tenantList: List<TenantListResponseData> =
        ArrayList()
    /**
     * Backed by the "first_sync_tenant_list" preference with a default of true. The setter writes
     * through, so the value survives process restarts.
     */
    var firstSync = SharedPreferencesUtil.getInstance().getBoolean("first_sync_tenant_list", true)
        set(value) {
            field = value
            SharedPreferencesUtil.getInstance().putBoolean("first_sync_tenant_list", value)
        } // 是否是第一次同步

    /**
     * Runs on first access to the object and restores tenantList from the JSON under
     * "tenant_list_cache". A missing or empty cache leaves the empty list.
     */
    init {
        val cache = SharedPreferencesUtil.getInstance().getString("tenant_list_cache")
        if (!TextUtils.isEmpty(cache)) {
            tenantList = Gson().fromJson(
                cache,
                object : TypeToken<List<TenantListResponseData>>() {
                }.type
            )
        }
    }

    /**
     * 是否开启了定位
     */
    private fun isAllowLocationNotify(tenantId: String = XSBCoreApplication.getInstance().metaValueConfig_TENANT_ID): Boolean {
        LogUtils.i(TAG, "isAllowLocationNotify: $tenantList")
        // Looks the tenant up by metaValueConfig_TENANT_ID rather than the tenanT_ID that
        // getTenantConfig uses by default. A tenant absent from tenantList counts as not allowed.
        val tenantConfig = getTenantConfig(tenantId)
        return tenantConfig != null && tenantConfig.location_switch == 1
    }

    // 检测是否需要发送分站通知
    private fun shouldRequestLocation(): Boolean {
        // Example: if the time was recorded at T, this is false until T + 5,400,000 ms and true
        // from then on.
        return System.currentTimeMillis() - mPauseShowDialogTime >= mLocationTimeInterval * 60 * 1000
    }

    private fun showCitySwitchDialog(district: String, onResponse: (Boolean) -> Unit) {
        // Once the dialog has been marked as shown, the earlier answer is returned straight away
        // and no new request is made.
        if (hasShowCitySwitchDialog) {
            onResponse(isShowCitySwitchDialog)
            return
        }
        // Set before the request is sent, so a caller that checks it while the request is in
        // flight sees true.
        isShowCitySwitchDialog = true
        val task: BaseTask<RT<CascadeTenantResponse>> = CreateTaskFactory.createService(Api::class.java)
            .getCascadeTenant(district, XSBCoreApplication.getInstance().baseTenantId)
        // The cascade-tenant result for this district is handled inside the closure, which
        // receives onResponse twice.
        CreateTaskFactory.createTask(SwitchUtilsShowCitySwitchDialogInlinedGoClosure(onResponse, onResponse), task, 0)
    }

    fun backToLastTenant() {
        // Restores "switch_tenant_id" from "switch_tenant_last_id", which switchToTenant writes.
        // It falls back to baseTenantId when that key returns null. Unlike switchToTenant, nothing
        // is posted on "switch_tag" here.
        SharedPreferencesUtil
            .getInstance()
            .putString(
                "switch_tenant_id",
                SharedPreferencesUtil
                    .getInstance()
                    .getString("switch_tenant_last_id")
                    ?: XSBCoreApplication.getInstance().baseTenantId
            )
    }

    fun getTenantConfig(tenantId: String = XSBCoreApplication.getInstance().tenanT_ID): TenantListResponseData? {
        // An empty id returns null without searching the list.
        if (TextUtils.isEmpty(tenantId)) {
            return null;
        }
        val tenantList = tenantList
        // Ids are compared as strings because tenant ids arrive as strings from preferences and
        // map values. The first matching entry wins.
        var result = tenantList.find { it.id.toString() == tenantId }
        return result
    }

    fun getTenantVersion(
        lifecycleOwner: LifecycleOwner? = null,
        targetTenant: String,
        onGetVersion: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onGetHomeConfigSuccess: (() -> Unit)? = null,
        onGetHomeConfigFailed: (() -> Unit)? = null,
        fragmentManager: FragmentManager? = null
    ) {
        LogUtils.i(TAG, "getTenantVersion: start")
        // While the backup base URL is in use or forced, no version request is sent and the user
        // only sees a busy toast.
        if (AppBaseConfigUtils.instance.use_backup_base_url ||
            AppBaseConfigUtils.instance.force_backup_base_url == 1
        ) {
            ToastUtils.showTopToast(
                XSBCoreApplication.getInstance().currentActivity,
                "当前服务器繁忙，请稍后重试"
            )
            return
        }
        if (fragmentManager != null)
            // The loading dialog appears only when a FragmentManager is given, so callers without
            // one switch without visible progress.
            SwitchDialogUtil.showLoadingDialog("正在切换站点中......", fragmentManager)
        val task: BaseTask<RT<SwitchVersionResponse>> = CreateTaskFactory.createService(Api::class.java)
            .getTenantVersion(targetTenant)
        // The closure receives the target tenant, lifecycle owner, home-config callbacks, fragment
        // manager and onFailed, each passed twice. The version response is handled inside it.
        CreateTaskFactory.createTask(
            SwitchUtilsGetTenantVersionInlinedGoClosure(
                targetTenant, lifecycleOwner, onGetHomeConfigSuccess, onGetHomeConfigFailed, fragmentManager, onFailed,
                targetTenant, lifecycleOwner, onGetHomeConfigSuccess, onGetHomeConfigFailed, fragmentManager, onFailed
            ),
            task, 0
        )
    }

    fun readNativeTenantConfig(context: Context) {
        // Builds the location-name to tenant-id map that the check methods read. Entries with a
        // null location_name stay out of the map but are still cached in MMKV under the key prefix
        // plus id. When two entries share a location_name, the later one replaces the earlier.
        val fileString = FileUtils.readAssetText("locationTenant.json", context)
        val localConfig: TenantListResponse = Gson().fromJson(fileString, TenantListResponse::class.java)
        var tenantList: ArrayList<TenantListResponseData>? = localConfig.data
        if (null != tenantList) {
            val tenantMap = mutableMapOf<String, String>()
            tenantList?.forEach {
                var locationName = it.location_name
                if (null != locationName) {
                    tenantMap.put(locationName, it.id.toString())
                }
                // 缓存每个站点的配置
                SPUtil_MMKV.get().put("tenant_list_locatino_file" + it.id, Gson().toJson(it))
            }
            // Saved under the same key that checklocationDistrict and checkLocationName read, so
            // calls after this one can match.
            SharedPreferencesUtil.getInstance().putString("tenant_list_locatino_file", Gson().toJson(tenantMap))
        }
    }

    fun switchToTenant(
        lifecycleOwner: LifecycleOwner? = null,
        tenantId: String,
        onGetHomeConfigSuccess: (() -> Unit)? =null,
        onGetHomeConfigFailed: (()-> Unit)? =null,
        fragmentManager: FragmentManager? = null,
    ){
        // Restarts the 90-minute window, so requestLocation will not prompt again soon after a
        // switch.
        mPauseShowDialogTime = System.currentTimeMillis()
        // "auto_login" records the login state across the switch: "1" plus the account phone when
        // logged in, "2" otherwise.
        if (XSBCoreApplication.getInstance().isLogin) {
            SharedPreferencesUtil.getInstance().putString("auto_login", "1")
            SharedPreferencesUtil.getInstance().putString("user_phone", XSBCoreApplication.getInstance().account.phone_number)
        } else {
            SharedPreferencesUtil.getInstance().putString("auto_login", "2")
        }
        // Saves the current tenant before overwriting the target, so backToLastTenant can return
        // to it.
        SharedPreferencesUtil.getInstance().putString("switch_tenant_last_id", XSBCoreApplication.getInstance().tenanT_ID)
        SharedPreferencesUtil.getInstance().putString("switch_tenant_id", tenantId)
        EventBusUtils.get("switch_tag").post(true)
    }
    /**
     *判断地址和地区数据，是否跳转
     */
     fun checklocationDistrict(
         lifecycleOwner: LifecycleOwner,
         district:String,
         city:String,
         onGetVersion: (() -> Unit)? = null,
         onGetVersionFailed: (() -> Unit)? = null,
         onGetHomeConfigSuccess: (() -> Unit)? = null,
         onGetHomeConfigFailed: (() -> Unit)? =null,
         fragmentManager: FragmentManager?,
         checkOnce: Boolean = true
    ){
        // Reads the stored map JSON. Matching below tries the district first, then the city, then
        // a single sync-and-retry.
        var list = SharedPreferencesUtil
            .getInstance()
            .getString("tenant_list_locatino_file")
        // With no stored map or an empty district, this call only loads the asset map and returns
        // without matching. A later call can then use the map.
        if (TextUtils.isEmpty(list) || TextUtils.isEmpty(district)) {
            // Needs a current activity; the !! throws when none is tracked.
            var activity = AppManager.getAppManager().currentActivity()!!
            readNativeTenantConfig(activity)
        } else {
            var tenantMap: Map<String, String> = Gson().fromJson(list, SwitchUtilsChecklocationDistrictHashMapClosure().type)
            // Matching is by substring in map iteration order: a district "西湖区" matches the key
            // "西湖". A matching key that maps to the current tenant ends the whole check at once,
            // even if other keys could also match.
            for ((key) in tenantMap)
                if (district!!.contains(key)) {
                    if (tenantMap[key] == XSBCoreApplication.getInstance().tenanT_ID) // 定位和当前一致，不用切换
                        return
                    // A null map value skips that key instead of looking up an id.
                    val tenantId = tenantMap[key] ?: continue
                    var tenantConfig = getTenantConfig(tenantId)
                    // 是否允许地理接口编码
                    if (tenantConfig != null && tenantConfig.roaming_switch == 1 &&
                        tenantConfig.location_switch == 1
                    ) {
                        //记录下此次的切换定位通知时间
                        setMPauseShowDialogTime(System.currentTimeMillis())
                        LogFileSaveUtils.saveToLocalStr(2, "获取地理描述$district, 匹配到本地站点 $tenantConfig")

                        // The first closure carries everything needed to run the switch. The other
                        // two are fixed handlers for the dialog's other actions.
                        SwitchDialogUtil.showSwitchCheckDialog(
                            AppManager.getAppManager().currentActivity()!!, tenantConfig.name, "您已处在${district},",
                            SwitchUtilsChecklocationDistrictClosure1x1(
                                lifecycleOwner,
                                tenantId,
                                onGetVersion,
                                onGetVersionFailed,
                                onGetHomeConfigSuccess,
                                onGetHomeConfigFailed,
                                fragmentManager
                            ),
                            SwitchUtilsChecklocationDistrictClosure1x2,
                            SwitchUtilsChecklocationDistrictClosure1x3
                        )
                        // Returning after one dialog keeps it to at most one prompt per call.
                        return
                    }
                }

            // The city fallback runs only when no district key produced a dialog, and it uses the
            // same rules. If it also fails, a checkOnce call syncs the tenant list once and
            // retries through a closure built with the same inputs.
            if(!city.isNullOrEmpty()){
                for ((key) in tenantMap){
                    if (city!!.contains(key)) {
                        if (tenantMap[key] == XSBCoreApplication.getInstance().tenanT_ID) // 定位和当前一致，不用切换
                            return
                        val tenantId = tenantMap[key] ?: continue
                        var tenantConfig = getTenantConfig(tenantId)
                        // 是否允许地理接口编码
                        if (tenantConfig != null && tenantConfig.roaming_switch == 1 &&
                            tenantConfig.location_switch == 1
                        ) {
                            //记录下此次的切换定位通知时间
                            setMPauseShowDialogTime(System.currentTimeMillis())
                            LogFileSaveUtils.saveToLocalStr(2, "获取地理描述$city, 匹配到本地站点 $tenantConfig")

                            SwitchDialogUtil.showSwitchCheckDialog(
                                AppManager.getAppManager().currentActivity()!!, tenantConfig.name, "您已处在${city},",
                                SwitchUtilsChecklocationDistrictClosure2x1(
                                    lifecycleOwner,
                                    tenantId,
                                    onGetVersion,
                                    onGetVersionFailed,
                                    onGetHomeConfigSuccess,
                                    onGetHomeConfigFailed,
                                    fragmentManager
                                ),
                                SwitchUtilsChecklocationDistrictClosure2x2,
                                SwitchUtilsChecklocationDistrictClosure2x3
                            )
                            return
                        }
                    }
                }
            }
            // 开启一次同步网络定位的任务
            if (checkOnce) syncTenantList(
                onGetList = SwitchUtilsChecklocationDistrictClosure3(
                    lifecycleOwner,
                    district,
                    city,
                    onGetVersion,
                    onGetVersionFailed,
                    onGetHomeConfigSuccess,
                    onGetHomeConfigFailed,
                    fragmentManager
                )
            )
        }
    }

    /**
     * 判断城市名是否匹配对应的站点
     */
     fun checkLocationName(
        lifecycleOwner: LifecycleOwner,
        name: String,
        onGetVersion: (() -> Unit)? = null,
        onGetVersionFailed: (() -> Unit)? = null,
        onGetHomeConfigSuccess: (() -> Unit)? = null,
        onGetHomeConfigFailed: (() -> Unit)? =null,
        fragmentManager: FragmentManager?,
        checkOnce: Boolean = true
    ) {
        // Same flow as checklocationDistrict, but for one free-form name and with no city
        // fallback.
        var list = SharedPreferencesUtil
            .getInstance()
            .getString("tenant_list_locatino_file")
        // An empty name or missing map loads the asset map and returns without matching.
        if (TextUtils.isEmpty(list) || TextUtils.isEmpty(name)) {
            var activity = AppManager.getAppManager().currentActivity()!!
            readNativeTenantConfig(activity)
        } else {
            var tenantMap: Map<String, String> = Gson().fromJson(list, SwitchUtilsCheckLocationNameHashMapClosure().type)
            for ((key) in tenantMap)
                // Substring match on the name, in map order. A match that maps to the current
                // tenant stops the check.
                if (name!!.contains(key)) {
                    if (tenantMap[key] == XSBCoreApplication.getInstance().tenanT_ID) // 定位和当前一致，不用切换
                        return
                    val tenantId = tenantMap[key] ?: continue
                    var tenantConfig = getTenantConfig(tenantId)
                    // 是否允许地理接口编码
                    if (tenantConfig != null && tenantConfig.roaming_switch == 1 &&
                        tenantConfig.location_switch == 1
                    ) {
                        //记录下此次的切换定位通知时间
                        setMPauseShowDialogTime(System.currentTimeMillis())
                        LogFileSaveUtils.saveToLocalStr(2, "获取地理描述$name, 匹配到本地站点 $tenantConfig")

                        SwitchDialogUtil.showSwitchCheckDialog(
                            AppManager.getAppManager().currentActivity()!!, tenantConfig.name, "您已处在${name},",
                            SwitchUtilsCheckLocationNameClosure1x1(
                                lifecycleOwner,
                                tenantId,
                                onGetVersion,
                                onGetVersionFailed,
                                onGetHomeConfigSuccess,
                                onGetHomeConfigFailed,
                                fragmentManager
                            ),
                            SwitchUtilsCheckLocationNameClosure1x2,
                            SwitchUtilsCheckLocationNameClosure1x3
                        )
                        return
                    }
                }

            // 开启一次同步网络定位的任务
            if (checkOnce) syncTenantList(
                onGetList = SwitchUtilsCheckLocationNameClosure2(
                    lifecycleOwner,
                    name,
                    onGetVersion,
                    onGetVersionFailed,
                    onGetHomeConfigSuccess,
                    onGetHomeConfigFailed,
                    fragmentManager
                )
            )
        }
    }

    /**
     * 获取目标站点的版本号，不进行切换
     *
     * @param targetTenant 切换到 site_id
     * @param onGetVersion 获取到版本号后的回调
     */
    fun getTenantVersionWithoutSwitch(
        targetTenant: String,
        onGetVersion: ((String) -> Unit)? = null
    ) {
        // Only fetches the target's version and hands it to onGetVersion. It writes no preferences
        // and posts no switch event.
        val task: BaseTask<RT<SwitchVersionResponse>> = CreateTaskFactory.createService(Api::class.java)
            .getTenantVersion(targetTenant) // 获取切换的站点版本
        CreateTaskFactory.createTask(SwitchUtilsGetTenantVersionWithoutSwitchInlinedGoDefaultClosure(onGetVersion), task, 0)
    }

    /**
     * 请求同步地址切换列表
     */
    fun syncTenantList(onGetList: ((List<TenantListResponseData>) -> Unit)? = null, onFailed: ((String?, Int) -> Unit)? = null) {
        // The list is requested for metaValueConfig_TENANT_ID. Both callbacks are optional and are
        // handed to the result closure.
        val task: BaseTask<RT<TenantListResponse>> = CreateTaskFactory.createService(Api::class.java)
            .getTenantList(XSBCoreApplication.getInstance().metaValueConfig_TENANT_ID)
        CreateTaskFactory.createTask(SwitchUtilsSyncTenantListInlinedGoClosure(onGetList, onFailed), task, 0)
    }

    /**
     * Nothing happens unless location notifications are allowed for the tenant. requestImmediately
     * skips the 90-minute check; both paths record the time after asking.
     */
    fun requestLocation(activity: Activity, requestImmediately :Boolean = false, permissionsExplain: String = "") {
        LogUtils.i(TAG, "requestLocation: start " + isAllowLocationNotify() + "    " + shouldRequestLocation())
        if (isAllowLocationNotify()) {
            if (requestImmediately) {
                // Permissions are requested with tag "location_permission_tag" and request code
                // 102.
                LocationUtils.checkPermissionsWithDialog(activity, "location_permission_tag", 102)
                setMPauseShowDialogTime(System.currentTimeMillis())
            } else if (shouldRequestLocation()) {
                LocationUtils.checkPermissionsWithDialog(activity, "location_permission_tag", 102)
                setMPauseShowDialogTime(System.currentTimeMillis())
            }
        }
    }

    // 监听定位切换
    fun registerLocationObserver(lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager) {
        LogUtils.i(TAG, "registerLocationObserver: ")
        // The observer is tied to lifecycleOwner. It ignores updates while a backup base URL is in
        // use or when location notifications are not allowed. Otherwise it asks about a switch for
        // the location's district.
        EventBusUtils.get("location_change", AMapLocation::class.java).observe(lifecycleOwner) { location ->
            if (AppBaseConfigUtils.instance.use_backup_base_url ||
                AppBaseConfigUtils.instance.force_backup_base_url == 1
            ) {
                return@observe
            }
            if (!isAllowLocationNotify()) return@observe
            LogUtils.i(TAG, "registerLocationObserver: " + location.address)
            showCitySwitchDialog(
                location.district,
                SwitchUtilsRegisterLocationObserverClosure1x1(lifecycleOwner, location, fragmentManager)
            )
        }
    }
}
