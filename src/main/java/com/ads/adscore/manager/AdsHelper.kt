/*
 * Builds ad bid requests for five ad formats and reports ad tracking events. Each public get*Ads
 * call passes its AdsType and a listener to getAds. getAds assembles an AdsRequest through
 * initParam on the IO dispatcher and hands it to AdsRepository.requestAds, wrapped with the
 * callback in AdsHelperGetAdsClosure1x1. The listener turns each AdsEvent into sendEvent for the
 * same type, which fires tracking URLs stored in eventMap. The class is normally reached through
 * the lazily created companion instance.
 */
package com.ads.adscore.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.config.AdsConfig
import com.ads.adscore.datastore.DStore
import com.ads.adscore.model.AdsEvent
import com.ads.adscore.model.AdsRequest
import com.ads.adscore.model.AdsType
import com.ads.adscore.model.App
import com.ads.adscore.model.Device
import com.ads.adscore.model.Geo
import com.ads.adscore.model.Imp
import com.ads.adscore.model.Tracking
import com.ads.adscore.repository.AdsRepository
import com.ads.adscore.utils.AppUtils
import com.ads.adscore.utils.DebugUtils
import com.ads.adscore.utils.DeviceUtils
import com.ads.adscore.utils.MD5Utils
import com.ads.adscore.utils.NetUtil
import com.ads.adscore.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * @description 管理广告请求的单例类 (Singleton class for managing ads requests)
 */
class AdsHelper {
    internal var TAG = "AdsHelper"

    /**
     * sendEvent reads this map keyed by ad format. If a type has no entry or a null list, its
     * events send nothing.
     */
    internal val eventMap: MutableMap<AdsType, List<Tracking>?> = LinkedHashMap()
    internal val eventAdsMap: MutableMap<String, List<Tracking>?> = LinkedHashMap()
    /**
     * Each call starts a new MainScope coroutine on Dispatchers.IO, so the permission checks,
     * identifier reads and network request stay off the main thread. The scope is not kept, so
     * nothing here can cancel it.
     */
    private fun getAds(adsType: AdsType, config: AdsConfig, callback: AdsCallBack,listener: LoadAdsEventListener) {
        MainScope().launch(Dispatchers.IO) {
            val adsRequest = initParam(adsType, config)
            //请求广告基本流程
            AdsRepository().requestAds(adsRequest, AdsHelperGetAdsClosure1x1(this@AdsHelper, callback, adsType, listener))
        }
    }

    private suspend fun initParam(adsType: AdsType, config: AdsConfig): AdsRequest {
        val app = App().apply {
            id = config.appId
            name = AppUtils.appName
            bundle = AppUtils.appBundle
            ver = AppUtils.appVer
        }
        val device = Device()
        val dStore = DStore()
        // The user agent is cached in DStore. It is computed from DeviceUtils and saved only when
        // the stored value is empty, so later requests reuse the first value.
        var ua = dStore.getUa()
        if (ua.isEmpty()) {
            ua = DeviceUtils.userAgent
            DStore().saveUa(ua)
        }
        device.ua = ua
        device.geo = Geo()
        // The IP is filled in only when ACCESS_WIFI_STATE is granted; otherwise device.ip keeps
        // whatever Device() starts with.
        if (ContextCompat.checkSelfPermission(AdsManager.getApp(), Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            device.ip = NetUtil.getIPAddress()
        }
        device.devicetype= DeviceUtils.deviceType
        device.make=DeviceUtils.deviceBrand
        device.model=DeviceUtils.systemModel
        device.os="ANDROID"
        device.osv=DeviceUtils.systemVersion
        device.osl=DeviceUtils.androidVersion
        device.h=DeviceUtils.pixHeight
        device.w=DeviceUtils.pixWidth
        device.ppi=DeviceUtils.pixDpi
        device.dip=DeviceUtils.pixDensity.toDouble()
        device.carrier=DeviceUtils.simOperatorByMnc

        // READ_PHONE_STATE gates the connection type, IMSI and IMEI. Connection type falls back to
        // 0 both when the permission is missing and when getNetType() returns null.
        if (ContextCompat.checkSelfPermission(AdsManager.getApp(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            device.connectiontype=NetUtil.getNetType()?.value ?: 0
            DeviceUtils.iMSI?.let {
                device.imsi=it
            }
            // The IMEI is read only on Android 10 (Q) or lower, so did and didmd5 stay unset on
            // newer releases. The hash is set only if string2MD5 returns non-null.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                DeviceUtils.getIMEI()?.let {
                    device.did=it
                    MD5Utils.string2MD5(it)?.let {didmd5->
                        device.didmd5=didmd5
                    }
                }
            }
        }else{
            device.connectiontype= 0
        }
        // The OAID comes from the caller's config, and an empty string means there is none. In
        // that case oaid and oaidmd5 stay unset.
        if (config.oaId.isNotEmpty()){
            device.oaid=config.oaId
            MD5Utils.string2MD5(config.oaId)?.let {
                device.oaidmd5=it
            }
        }
        device.dpid=DeviceUtils.getAndroidId()
        MD5Utils.string2MD5(DeviceUtils.getAndroidId())?.let {
            device.dpidmd5=it
        }
        // mac and macmd5 are set only when NetUtil returns an address, and the hash only when
        // hashing succeeds.
        NetUtil.getMacAddress()?.let {
            device.mac=it
            MD5Utils.string2MD5(it)?.let {macmd5->
                device.macmd5=macmd5
            }
        }
        device.orientation=DeviceUtils.orientation
        device.appstore_ver= AppUtils.appStoreVersion

        // Each request carries exactly one impression. The ad format is signalled only through
        // instl, which is set to adsType.value; position and floor currency are fixed.
        val imp = Imp(
            id = 0,
            pos = 1,
            bidfloorcur = "CNY",
            tagid = config.tagId,
            instl =adsType.value,
            pmp = config.pmp,
            banner = config.impBanner,
            video = config.impVideo
        )
        // tmax and version are copied straight from config, and the request id comes from
        // DeviceUtils.getUUID().
        return AdsRequest(
            //请求相关参数
            app = app,
            device = device,
            id = DeviceUtils.getUUID(),
            imp = arrayListOf(imp),
            test = if(DebugUtils.isDebug()) 1 else 0,//是否为测试流量: 0：非测试流量，1：测试流量
            tmax = config.tmax,
            version = config.version
        )
    }

    /**
     * Uses the application context from AdsManager.getApp(), for callers that have no Activity at
     * hand.
     */
    fun adsJump(clickUrl: String, deeplink: String?){
        WebActivity.jump(AdsManager.getApp(), clickUrl, deeplink)
    }

    fun adsJump(context: Context, clickUrl: String, deeplink: String?){
        WebActivity.jump(context, clickUrl, deeplink)
    }


    internal fun onAdNo(callback: AdsCallBack){
        // Switches to Dispatchers.Main so the no-ad notification reaches AdsCallBack on the UI
        // thread.
        MainScope().launch(Dispatchers.Main, block = AdsHelperOnAdNoClosure(callback))
    }

    /**
     * 回传广告事件 (Method to report ad events)
     * @param event 事件标志 (Event flag)
     * @param rackingList 回传事件 (Ad event)
     */
    fun upAdsEvent(event: String, rackingList: List<Tracking>) {
        // Only passes the list and event name to the closure on IO; no filtering happens here.
        MainScope().launch(Dispatchers.IO, block = AdsHelperUpAdsEventClosure(rackingList, event, this))
    }

    /**
     * 回传广告事件 (Method to report ad events)
     * @param adsEvent 事件 (Ad Event)
     * @param rackingList 回传事件 (Ad event)
     */
    fun upAdsEvent(adsEvent: AdsEvent, rackingList: List<Tracking>) {
        MainScope().launch(Dispatchers.IO, block = AdsHelperUpAdsEventClosure2(rackingList, adsEvent, this))
    }

    /**
     * 回传广告事件 (Method to report ad events)
     * @param type 事件 (Ads Type)
     * @param rackingList 回传事件 (Ad event)
     */
    fun upAdsEvent(type: AdsType, rackingList: List<Tracking>) {
        // Reports under the enum constant's name, for example "SPLASH_ADS", through the String
        // overload.
        upAdsEvent(type.name, rackingList)
    }
    /**
     * 发送广告事件 (Method to send ad events)
     * @param eventFlag 事件标志 (Event flag)
     */
    private fun sendEvent(type: AdsType, eventFlag: String) {
        // If eventMap has no list for the type, the coroutine does nothing. Example: with entries
        // (click: A), (show: B), (click: C) and flag "click", every URL of A is requested in order
        // and C is never reached.
        MainScope().launch(Dispatchers.IO) {
            eventMap[type]?.forEach {
                if (it.event == eventFlag) {
                    it.urls.forEach {
                        Log.d(TAG, "onTacking: $eventFlag  url=$it")
                        AdsRepository().tacking(it)
                    }
                    // only the first matching tracking entry is reported
                    return@launch
                }
            }
        }
    }

    fun getSplashAds(config: AdsConfig, callback: AdsCallBack) {
        // The listener passes AdsEvent.name as the flag, so Tracking.event values must equal
        // AdsEvent constant names for anything to fire. The getInterAds, getBannerAds,
        // getNativeAds and getRewaredVideoAds methods below follow the same pattern for their own
        // types.
        getAds(AdsType.SPLASH_ADS, config, callback,object : LoadAdsEventListener{
            override fun onAdsEvent(adsEvent: AdsEvent) {
                sendEvent(AdsType.SPLASH_ADS,adsEvent.name)
            }
        })
    }


    fun getInterAds(config: AdsConfig, callback: AdsCallBack) {
        getAds(AdsType.INTERSTITIAL_ADS, config, callback,object : LoadAdsEventListener{
            override fun onAdsEvent(adsEvent: AdsEvent) {
                sendEvent(AdsType.INTERSTITIAL_ADS,adsEvent.name)
            }
        })
    }

    fun getBannerAds(config: AdsConfig, callback: AdsCallBack) {
        getAds(AdsType.BANNER_ADS, config, callback,object : LoadAdsEventListener{
            override fun onAdsEvent(adsEvent: AdsEvent) {
                sendEvent(AdsType.BANNER_ADS,adsEvent.name)
            }
        })
    }
    fun getNativeAds(config: AdsConfig, callback: AdsCallBack) {
        getAds(AdsType.NATIVE_ADS, config, callback,object : LoadAdsEventListener{
            override fun onAdsEvent(adsEvent: AdsEvent) {
                sendEvent(AdsType.NATIVE_ADS,adsEvent.name)
            }
        })
    }
    fun getRewaredVideoAds(config: AdsConfig, callback: AdsCallBack) {
        getAds(AdsType.REWARDED_VIDEO_ADS, config, callback,object : LoadAdsEventListener{
            override fun onAdsEvent(adsEvent: AdsEvent) {
                sendEvent(AdsType.REWARDED_VIDEO_ADS,adsEvent.name)
            }
        })
    }


    companion object{
        @JvmStatic
        val instance: AdsHelper by lazy {
            AdsHelper()
        }
    }
}
