/*
 * Inspects each network response for statistics side effects and always returns false, so no
 * response is intercepted. Cache responses are ignored. Otherwise, while statistics are not yet
 * initialized, a relative API path with the agreement accepted triggers Utils.initStatistics. A
 * failure whose second argument is the Int 405 instead turns off every reporting switch.
 */
package com.pribevan.xsb_main

import cn.torvavel.news.analytics.AnalyticsManager

import com.core.network.BaseTask
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_statistics.SWUtil

class IsInterceptResponse {
    companion object {

        fun <V> isInterceptResponse(
            application: XSBApplication?,
            baseTask: BaseTask<*>?,
            v: V?,
            netRequestCode: Int,
            isSuccess: Boolean,
            isFromCache: Boolean,
            vararg args: Any
        ): Boolean {
            when {
                // 缓存回调忽略
                isFromCache -> return false

                // Success is tested before the 405 case, so a 405 code only takes effect on a
                // failed response.
                isSuccess -> if (!XSBApplication.initSW) {
                    val path = baseTask?.getApi()
                    // 只处理非http开头的api
                    if (baseTask != null && path != null && !path.startsWith("http")) {
                        if (XSBCoreApplication.getInstance()?.isAgreementProtocol() == true) {
                            Utils.initStatistics(application!!, application.channel)
                        }
                    }
                }
                // 405时埋点停止上报
                args.size > 1 && args[1] as? Int == 405 -> {
                    SWUtil.statisticsEnabled = false
                    SWUtil.analyticsEnabled = false
                    SWUtil.fourPowerEnabled = false
                    AnalyticsManager.taConfig?.setEnabled(false)
                    AnalyticsManager.saConfig?.setHeatMap(false)
                    AnalyticsManager.shortWaveConfig?.setReportEnabled(false)
                    AnalyticsManager.gsConfig?.setPushEnabled(false)
                }

                else -> if (!XSBApplication.initSW) {
                    val path = baseTask?.getApi()
                    // 只处理非http开头的api
                    if (baseTask != null && path != null && !path.startsWith("http")) {
                        if (XSBCoreApplication.getInstance()?.isAgreementProtocol() == true) {
                            Utils.initStatistics(application!!, application.channel)
                        }
                    }
                }
            }
            return false
        }
    }
}
