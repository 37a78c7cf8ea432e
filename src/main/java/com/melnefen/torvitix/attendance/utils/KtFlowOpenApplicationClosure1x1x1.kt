/*
 * Adds device headers to a request on every call: carrier, network access, a unique id as token,
 * manufacturer with OS release, and oaid.
 */
package com.melnefen.torvitix.attendance.utils

import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.drake.net.request.BodyRequest
import news.shuwen.analytics.util.UniqueId
import com.pribevan.mvp.utils.SPUtil_MMKV
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.config.MyDeviceInfo

internal object KtFlowOpenApplicationClosure1x1x1 : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        val manager =
            ContextCompat.getSystemService(
                XSBCoreApplication.getInstance(),
                TelephonyManager::class.java
            )
        // With no TelephonyManager or no operator code, an empty string is mapped instead.
        val nMCC = manager?.simOperator ?: ""
        // The header carries the enum ordinal, so reordering NetworkOperator's constants changes
        // the values sent.
        val carrier = NetworkOperator.from(nMCC).ordinal
        request.addHeader("carrier", carrier.toString())
        val access = NetworkUtils.access()
        request.addHeader("access", access.toString())

        // A null unique id is sent as an empty token.
        request.addHeader("token", UniqueId.getUniqueId(XSBCoreApplication.getInstance()) ?: "")
        // For example, manufacturer samsung and release 14 give samsung/14.
        request.addHeader("brand", String.format("%s/%s", Build.MANUFACTURER, Build.VERSION.RELEASE))
        val oaid = SPUtil_MMKV.get().getString("oaid")
        // A stored oaid is preferred; when it is null or empty, the device id is sent instead.
        if (!TextUtils.isEmpty(oaid)) {
            request.addHeader("oaid", oaid)
        } else {
            request.addHeader("oaid", MyDeviceInfo.getDeviceId())
        }
    }
}
