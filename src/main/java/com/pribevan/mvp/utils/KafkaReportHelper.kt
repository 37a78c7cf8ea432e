/*
 * Collects analytics events, adds device, network, tenant, location and timing details to each,
 * and posts them to a report endpoint under the topic "log_client". reportKafka puts enriched
 * beans on an unbounded channel. A single IO coroutine, started in the helper's init, drains that
 * channel one bean at a time with a 100 ms pause before each send. reportKafkaImmediately skips
 * the queue and sends at once, with optional callbacks. Both paths run preprocessReport on the
 * caller's thread, which updates the cached values and the start and come-in timestamps, and drops
 * events when no connected network is found.
 */
package com.pribevan.mvp.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log
import android.webkit.WebSettings
import com.core.network.BaseTask
import com.pribevan.mvp.Api
import com.pribevan.mvp.bean.KafkaReportAction
import com.pribevan.mvp.bean.KafkaProperties
import com.pribevan.mvp.bean.KafkaReportBean
import com.pribevan.mvp.location.LocationUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication
import com.pribevan.xsb_core_net.basebean.BaseResponse
import com.pribevan.xsb_core_net.basebean.RT
import com.pribevan.xsb_core_net.factory.CreateTaskFactory
import com.pribevan.xsb_statistics.SWUtil
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KafkaReportHelper {
    
    internal val TAG = KafkaReportHelper::class.java.simpleName
    companion object {
        /**
         * The one shared helper, built on first access; building it starts the queue consumer and
         * checks which process it runs in.
         */
        @JvmStatic
        val instance: KafkaReportHelper by lazy { KafkaReportHelper() }
    }

    private var ipCache : String ? = null
    private var ipCacheTime = 0L
    private var accessCache : String ? = null
    private var accessCacheTime = 0L
    private var carrierCache : String ? = null
    private var carrierCacheTime = 0L
    /**
     * Age limit in milliseconds (120000, two minutes); a cached carrier name younger than this is
     * returned without asking the system again.
     */
    private val CACHE_TIME = 120000
    /**
     * Set by a START event and read and cleared by the next STOP event to compute timestat.
     */
    private var mStartTime : Long ? = null
    /**
     * Set by a COMEIN event and read and cleared by the next LEAVE event.
     */
    private var mComeInTime : Long ? = null
    /**
     * Decides whether getSafeUserAgent may ask WebSettings for the default user agent.
     */
    private var isMainProcess = false
    /**
     * Empty until getUUID first fills it from storage or from a new random value.
     */
    private var uuid : String
    private var mUa : String ? = null

    /**
     * With unlimited capacity, send never suspends, so reportKafka callers are not held back by
     * slow uploads.
     */
    internal val kafkaChannel = Channel<KafkaReportBean>(Channel.UNLIMITED)

    init {
        // 逐条消费队列中的上报，每条间隔 100ms
        CoroutineScope(Dispatchers.IO).launch {
            // The loop ends only if the channel is closed. The delay spaces uploads out, so three
            // queued events are sent at least 100 ms apart from each other.
            for (bean in kafkaChannel) {
                delay(100)
                sendKafkaReport(bean)
            }
        }
        //判断是否为主进程
        isMainProcess = XSBCoreApplication.getInstance().getPackageName() == getCurrentProcessName()
        // Must be assigned here because the property is non-null and has no initializer.
        uuid = ""
    }

    /**
     * Returns "1" for Wi-Fi, "2" for 2G subtypes, "3" for 3G subtypes, "4" for LTE and "5" for any
     * other connected network. It returns "0" when a network exists but is not connected, and "-1"
     * when there is no active network or no context. preprocessReport drops events on "0" and
     * "-1".
     */
    private   fun getAccess(): String ? {
        val accessCache = accessCache
        if (!accessCache.isNullOrEmpty() && System.currentTimeMillis() - accessCacheTime < CACHE_TIME) {
            return accessCache
        }
        accessCacheTime = System.currentTimeMillis()
        if (XSBCoreApplication.getInstance().getApplicationContext() != null) {
            val connectivityManager = XSBCoreApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.getActiveNetworkInfo()
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    // Wi-Fi is tested first, so a Wi-Fi network gives "1" whatever subtype it
                    // reports.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return "1"
                    }
                    when (networkInfo.getSubtype()) {
                        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GPRS -> return "2"
                        TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS -> return "3"
                        TelephonyManager.NETWORK_TYPE_LTE -> return "4"
                        else -> return "5"
                    }
                }
                return "0"
            }
        }
        return "-1"
    }

    /**
     * An empty operator name never passes the cache test, so a device without a SIM name queries
     * the TelephonyManager on every call.
     */
    private fun getCarrier(): String? {
        val carrierCache = carrierCache
        if (!carrierCache.isNullOrEmpty() && System.currentTimeMillis() - carrierCacheTime < CACHE_TIME) {
            return carrierCache
        }

        if (XSBCoreApplication.getInstance().getApplicationContext() != null) {
            val telephonyManager = XSBCoreApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            this.carrierCache = telephonyManager.getSimOperatorName()
            carrierCacheTime = System.currentTimeMillis()
        }
        return this.carrierCache
    }


    /**
     * Finds this process by matching its pid among the running app processes, and returns "" if
     * none matches.
     */
    private fun getCurrentProcessName ():String {
        val pid = android.os.Process.myPid()
        var processName = ""
        val manager: ActivityManager = XSBCoreApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
                return processName
            }
        }
        return processName
    }

    /**
     * The client IP is taken from SWUtil using the activity that is current at call time.
     */
    private fun getIP(): String ? {
        val ipCache = ipCache
        if (!ipCache.isNullOrEmpty() && System.currentTimeMillis() - ipCacheTime < CACHE_TIME) {
            return ipCache
        }

        val activity = XSBCoreApplication.getInstance().getCurrentActivity()
        this.ipCache = SWUtil.getClientIp(activity)
        return this.ipCache
    }

    /**
     * 获取安全的 UserAgent，避免在子进程中崩溃
     * WebSettings.getDefaultUserAgent() 不能在子进程中调用
     */
    private fun getSafeUserAgent(): String? {
        // The lookup runs at most once, and only in the main process. In other processes mUa stays
        // null and the bean's ua is left untouched. A failed lookup stores "Android", so it is not
        // retried.
        if (mUa == null && isMainProcess) {
            try {
                mUa = WebSettings.getDefaultUserAgent(XSBCoreApplication.getInstance().getApplicationContext())
            } catch (e: Exception) {
                Log.e(TAG, "获取UserAgent失败: ${e.message}")
                mUa = "Android"
            }
        }
        return mUa
    }

    /**
     * The id is looked up in memory first, then under the "uuid" key in SPUtil, and only then
     * generated and stored, so it stays the same across restarts.
     */
    private fun getUUID(): String {
        if (uuid.isNullOrEmpty()) {
            uuid = SPUtil.get().getString("uuid", "")
            if (uuid.isNullOrEmpty()) {
                uuid = UUID.randomUUID().toString()
                SPUtil.get().put("uuid", uuid)
            }
        }
        return uuid
    }

    /**
     * Fills the given bean in place and returns that same bean, or returns null when the network
     * code is "0" or "-1".
     */
    private fun preprocessReport(mReportBean: KafkaReportBean):KafkaReportBean? {

        mReportBean.properties.access = getAccess()
        if (mReportBean.properties.access.equals("0") || mReportBean.properties.access.equals("-1")) {
            return null
        }
        mReportBean.properties.carrier = getCarrier()
        mReportBean.properties.deviceId = getUUID()
        mReportBean.properties.ip = getIP()

        // 安全获取 UserAgent，避免在子进程中崩溃
        val userAgent = getSafeUserAgent()
        if (userAgent != null) {
            mReportBean.properties.ua = userAgent
        }

        // eventTime is the moment of preprocessing, not the later moment the queue actually sends
        // the bean.
        val currentTime = System.currentTimeMillis()
        //事件发生时间
        mReportBean.properties.eventTime = currentTime
        //开始事件  记录开始时间
        if (mReportBean.event == KafkaReportAction.START.value) {
            mStartTime = currentTime
        }
        //结束时间 结束时间-开始时间 赋值给 timestat
        if (mReportBean.event == KafkaReportAction.STOP.value && mStartTime != null) {
            mReportBean.properties.timestat = currentTime - mStartTime!!
            mStartTime = null
        }
        //进入事件  记录进入时间
        if (mReportBean.event == KafkaReportAction.COMEIN.value) {
            mComeInTime = currentTime
        }
        //离开时间  离开时间-进入时间 赋值给 timestat 以及 stayDuration
        if (mReportBean.event == KafkaReportAction.LEAVE.value && mComeInTime != null) {
            mReportBean.properties.timestat = currentTime - mComeInTime!!
            mReportBean.properties.stayDuration = currentTime - mComeInTime!!
            mComeInTime = null
        }


        //如果是非基础租户 基础租户赋值
        if (!XSBCoreApplication.getInstance().isBaseTenant()) {
            mReportBean.properties.baseTenantId = XSBCoreApplication.getInstance().getBaseTenantId()
            mReportBean.properties.baseSiteId = "100325"
        }

        var location = LocationUtils.getAMapLocationFromCache()
        if (location != null) {
            // Builds province_city_district from the cached location; with no cached location, the
            // field is left as it was.
            mReportBean.properties.location = "${location.getProvince()}_${location.getCity()}_${location.getDistrict()}"
        }

        return mReportBean
    }

    /**
     * Any argument that is not a KafkaReportBean is ignored silently. Preprocessing runs on the
     * caller's thread, and only the enqueue runs on IO.
     */
    fun reportKafka(reportBean: Any){
        if (reportBean is KafkaReportBean) {
            val mReportBean = preprocessReport(reportBean)
            CoroutineScope(Dispatchers.IO).launch {
                if (mReportBean != null) {
                    kafkaChannel.send(mReportBean)
                }
            }
        }
    }

    //立即上报
    fun reportKafkaImmediately(reportBean: KafkaReportBean, onSuccess: (() -> Unit)? = null, onFail: ((String?, Int) -> Unit)? = null){
        // When the event is dropped for lack of network, neither onSuccess nor onFail is called.
        val mReportBean = preprocessReport(reportBean)
        if (mReportBean != null) {
            CoroutineScope(Dispatchers.IO).launch {
                // 直接调用 suspend 函数
                sendKafkaReport(mReportBean, onSuccess, onFail)
            }
        }

    }

    /**
     * Uploads {topic: "log_client", body: {event, properties}}. extralProperties are added after
     * the bean's own fields, so they override any field with the same name.
     */
    private suspend fun sendKafkaReport(bean : KafkaReportBean, onSuccess: (() -> Unit)? = null, onFail: ((String?, Int) -> Unit)? = null){
        try {
            val mapUpload = mutableMapOf<String, Any?>()
            val mapBody = mutableMapOf<String, Any?>()
            val mapProperty = bean.properties.toMap().toMutableMap()
            bean.extralProperties?.let {
                mapProperty.putAll(it)
            }

            (mapProperty["url"] as String?)?.let {
                // The first check strips a trailing literal six-character text sequence (a
                // backslash followed by u0000); the second strips a real NUL character.
                if (it.endsWith("\\u0000")) {
                    mapProperty["url"] =  it.removeSuffix("\\u0000")
                }
                if (it.endsWith("\u0000")) {
                    val logMessage = "URL ends with null character: $it"
                    mapProperty["url"] =  it.removeSuffix("\u0000")
                }
            }

            mapBody["event"] = bean.event
            mapBody["properties"] = mapProperty
            mapUpload["topic"] = "log_client"
            mapUpload["body"] = mapBody


            // The request is handed to createTask together with a KafkaReportCallback that holds
            // the upload map and the caller's callbacks.
            val task: BaseTask<RT<BaseResponse>> = CreateTaskFactory.createService(Api::class.java).reportKafka(mapUpload)
            CreateTaskFactory.createTask(KafkaReportCallback(this, mapUpload, onSuccess, onFail), task, 0)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                Log.e(TAG, "中控台上报 ====> try failed ${e.message}\n $bean")
            }
        }
    }


}

/**
 * The report's properties as the upload body carries them: each field by its name, unset (null)
 * fields left out.
 */
internal fun KafkaProperties.toMap(): Map<String, Any?> {
    val map = linkedMapOf<String, Any?>()
    // Keys follow the order in which declaredFields returns them; the linked map keeps that order.
    for (field in KafkaProperties::class.java.declaredFields) {
        // Static fields are skipped so that only per-instance report values are sent.
        if (java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
        // The fields may be private, so access is opened before they are read.
        field.isAccessible = true
        field.get(this)?.let { map[field.name] = it }
    }
    return map
}
