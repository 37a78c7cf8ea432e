/*
 * Reads app details from the Application that AdsManager.getApp returns, afresh on every access,
 * with empty strings where a lookup fails.
 */
package com.ads.adscore.utils

import android.content.pm.PackageManager
import com.ads.adscore.manager.AdsManager

/**
 * 请求参数 app 部分：应用名、包名、版本名
 */
object AppUtils {
    val appName: String
        get() = try {
            val app = AdsManager.getApp()
            app.applicationInfo.loadLabel(app.packageManager).toString()
        } catch (e: Exception) {
            ""
        }

    /**
     * Unlike the other getters this one catches nothing, so a failing getApp reaches the caller.
     */
    val appBundle: String
        get() = AdsManager.getApp().packageName

    val appVer: String
        get() = try {
            val app = AdsManager.getApp()
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /** 应用商店版本：取不到时为空 */
    val appStoreVersion: String
        get() = ""
}
