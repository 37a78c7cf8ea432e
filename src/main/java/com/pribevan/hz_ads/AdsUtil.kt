/*
 * Reads an ad configuration JSON string stored in SharedPreferences, picks the entries for a
 * requested slot type, and starts loading them through the AdsHelper/AdsManager SDK. init must run
 * first: it sets up the SDK with a 400 ms call timeout, creates the preference store and handler,
 * and clears any stored config, so saveAdsConfig has to be called after it. Each get*Ads method
 * parses the stored list and filters it by enable flag, launch type or channel. It then resolves
 * position conflicts and either reports NO_CONFIG or AD_DISABLE synchronously or hands the
 * survivors to a coroutine on MainScope. Requests go through getAds, which builds an AdsConfig
 * with the identifier and tag id and dispatches on AdsType.
 */
package com.pribevan.hz_ads

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.config.AdsConfig
import com.ads.adscore.config.HttpConfig
import com.ads.adscore.manager.AdsHelper
import com.ads.adscore.manager.AdsManager
import com.ads.adscore.model.AdsData
import com.ads.adscore.model.AdsType
import com.alibaba.fastjson.JSON
import com.pribevan.hz_ads.model.AdResult
import com.pribevan.hz_ads.model.AdsEnum
import com.pribevan.hz_ads.model.AdsModel
import com.pribevan.hz_ads.model.ErrorEnum
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdsUtil {
    private var sApplication: Application? = null

    /**
     * 偏好设置中保存广告配置的key
     */
    const val PERFER_TAG = "ads_tag"
    /**
     * Fallback identifier used when the OaidUtil.j() value is empty; init stores "" when passed
     * null, so later reads never see null.
     */
    private var sDeviceId = ""

    /**
     * 标识是否已经调用init
     */
    private var sHasInit = false
    /**
     * Set only by saveAdsConfig and held in memory, so it reflects saves made in this process
     * rather than what the preference file contains.
     */
    private var saveConfig = false
    /**
     * Created in init; every read is guarded by sHasInit, since touching a lateinit before
     * assignment throws.
     */
    private lateinit var mPreferences: SharedPreferences

    /**
     * Main-looper handler created in init; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mHandler: Handler

    /**
     * [deviceId] 作为设备标识的deviceid，oaid为空时使用
     */
    @JvmOverloads
    fun init(application: Application, deviceId: String?, debug: Boolean = false, onGetOAIDCallback: ((String) -> Unit)? = null)  {
        sApplication = application
        // Any exception from SDK setup or preference access leaves sHasInit false, so later config
        // lookups return null or empty and saveAdsConfig refuses to store.
        try {
            // 400ms广告请求超时
            val args = HttpConfig()
                .setWriteTimeOut(null)
                .setReadTimeOut(null)
                .setConnectTimeOut(null)
                .setCallTimeout(400L)
                .setCallTimeoutUnit(TimeUnit.MILLISECONDS)
                .isCloseProxyAuthentication(true)
            AdsManager.initAdsManager(application, debug, args)
            sDeviceId = if (deviceId == null) "" else deviceId
            mPreferences = application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
            // Every init wipes the stored config, so a config left from an earlier run is not
            // reused and saveAdsConfig must be called again afterwards.
            mPreferences.edit().remove(PERFER_TAG).apply()
            mHandler = Handler(Looper.getMainLooper())
            // 是否使用oaid获取库
            if (application.resources.getBoolean(R.bool.use_hz_oaidLib)) {
                // The resource flag decides whether OaidUtil.o runs at all; the callback is only
                // forwarded in that case.
                OaidUtil.o(application, onGetOAIDCallback)
            }
            // Set last, so it becomes true only when every preceding step succeeded.
            sHasInit = true
        } catch (e: Exception) {
            safeLog("init hz catch exception, e=${e.localizedMessage}")
        }
    }

    /**
     * 配置oaid资源下载地址
     * [downloadUrl] 中间库下载地址
     * [certTimestamp] 中间库更新时间
     */
    @JvmOverloads
    fun configOaid(downloadUrl: String?, certTimestamp: String?, onGetOAIDCallback: ((String) -> Unit)? = null) {
        try {
            // Exceptions are logged and swallowed, so a failure here does not reach the caller.
            OaidUtil.g(certTimestamp, downloadUrl, onGetOAIDCallback)
        } catch (e: Exception) {
            safeLog("config oaid catch exception, e=${e.localizedMessage}")
        }
    }

    /**
     * 是否已经有广告配置
     */
    fun hasConfig(): Boolean {
        // Before init mPreferences is unassigned, so the flag must be checked before reading it.
        if (!sHasInit) {
            return false
        }
        val adsConfig = mPreferences.getString(PERFER_TAG, "")
        return !TextUtils.isEmpty(adsConfig)
    }

    /**
     * 是否有广告配置已经保存到偏好设置
     */
    fun hasSavedConfig(): Boolean {
        return saveConfig
    }

    /**
     * 保存广告配置文件[adsConfigs]
     */
    fun saveAdsConfig(adsConfigs: String) {
        if (!sHasInit) {
            safeLog("call init first")
            return
        }
        // apply writes to disk asynchronously but updates the in-memory value at once, so a
        // getAdsModels call right after sees the new string.
        mPreferences.edit().putString(PERFER_TAG, adsConfigs).apply()
        // Set even when adsConfigs is empty, so hasSavedConfig can be true while hasConfig is
        // false.
        saveConfig = true
        safeLog("save ads configs = ${if (TextUtils.isEmpty(adsConfigs)) "noConfig" else adsConfigs}")
    }

    /**
     * 是否包含某类型广告
     */
    fun hasAds(adsEnum: AdsEnum): Boolean {
        // getAdsModel returns only the first entry of that type, so its enable flag alone decides;
        // later entries of the same type are ignored.
        val adsModel = getAdsModel(adsEnum)
        return adsModel != null && adsModel.advertisementEnable
    }

    //-----------------------广告区域------------------------------------------------

    /**
     * 获取欢迎页广告
     * [hotStart] 是否热启动，默认false
     * [adCallBack] 广告回掉
     */
    fun getSplashAds(adCallBack: AdCallback, hotStart: Boolean = false) {
        val lotAdsModels = getAdsModels(AdsEnum.SPLASH)
        if (lotAdsModels.isEmpty()) {
            adCallBack.onNoAds(ErrorEnum.NO_CONFIG)
            return
        }
        val ads = mutableListOf<AdsModel>()
        for (adsModel in lotAdsModels) {
            // launchType 1 serves cold starts, 2 hot starts, 3 both: a model with launchType 2 is
            // kept when hotStart is true and skipped on a cold start.
            val launchFlag = if (hotStart) {
                adsModel.launchType == 2 || adsModel.launchType == 3
            } else {
                adsModel.launchType == 1 || adsModel.launchType == 3
            }
            if (adsModel.advertisementEnable && launchFlag) {
                ads.add(adsModel)
            }
        }
        // NO_CONFIG means no splash entries exist; AD_DISABLE means entries exist but none is
        // enabled for this start type.
        if (ads.isEmpty()) {
            adCallBack.onNoAds(ErrorEnum.AD_DISABLE)
            return
        }
        // Only the filtered list is passed on; loading runs inside the coroutine after this method
        // has returned.
        MainScope().launch(block = AdsUtilGetSplashAdsClosure(ads, adCallBack))
    }

    /**
     * 根据配置，请求文章广告
     */
    fun getArticleAds(channelId: String, adCallBack: AdCallback) {
        val articleAds = getAdsModels(AdsEnum.ARTICLE)
        if (articleAds.isEmpty()) {
            adCallBack.onNoAds(ErrorEnum.NO_CONFIG)
            return
        }
        safeLog("所有文章配图，size=${articleAds.size}, list=$articleAds")
        // Channel filtering runs first, so conflict resolution only compares ads that already
        // apply to this channel.
        val dataList = resolvePositionConflict(true, filterAds(articleAds, channelId))
        if (dataList.isEmpty()) {
            adCallBack.onNoAds(ErrorEnum.AD_DISABLE)
            return
        }
        safeLog("符合条件的文章配图，size=${dataList.size}, list=$dataList")
        MainScope().launch(block = AdsUtilGetArticleAdsClosure(dataList, adCallBack))
    }

    /**
     * 根据配置，请求弹窗广告
     * [adCallBack] 结果回掉
     */
    fun getDialogAds(adCallBack: AdCallback) {
        val dialogAds = getAdsModels(AdsEnum.DIALOG)
        if (dialogAds.isEmpty()) {
            adCallBack.onNoAds(ErrorEnum.NO_CONFIG)
            return
        }
        val adsModelList = mutableListOf<AdsModel>()
        // Dialog ads get no channel or position filtering; every enabled entry is passed on.
        for (adsModel in dialogAds) {
            if (adsModel.advertisementEnable) {
                adsModelList.add(adsModel)
            }
        }
        if (adsModelList.isEmpty()) {
            adCallBack.onNoAds(ErrorEnum.AD_DISABLE)
            return
        }
        MainScope().launch(block = AdsUtilGetDialogAdsClosure(adsModelList, adCallBack))
    }

    /**
     * 根据配置，请求feed流广告
     * [channelId] 频道id
     * [adCallBack] 结果回掉
     */
    fun getFeedAds(channelId: String, adCallBack: AdCallback) {
        // 包含信息流banner和文章插图
        val feedAds = getAdsModels(AdsEnum.FEED_BANNER).toMutableList().apply {
            // Banner and article feed entries share one list, so a channel-specific banner can
            // displace a general article ad that has the same positionSort.
            addAll(getAdsModels(AdsEnum.FEED_ARTICLE))
        }
        if (feedAds.isEmpty()) {
            adCallBack.onNoAds(ErrorEnum.NO_CONFIG)
            return
        }
        safeLog("所有feed广告，size=${feedAds.size}, list=$feedAds")
        val resolveList = resolvePositionConflict(false, filterAds(feedAds, channelId))
        if (resolveList.isEmpty()) {
            adCallBack.onNoAds(ErrorEnum.AD_DISABLE)
            return
        }
        safeLog("符合条件的feed广告，size=${resolveList.size}, list=$resolveList")
        MainScope().launch(block = AdsUtilGetFeedAdsClosure(resolveList, adCallBack))
    }

    /**
     * 获取当前的oaid/deviceid
     * [deviceIdIfEmpty] 如果oaid为空，是否使用设备id
     * 返回可用的oaid/deviceid
     */
    fun getOaid(deviceIdIfEmpty: Boolean): String {
        // When deviceIdIfEmpty is false, the value from OaidUtil.j() is returned as is, even if
        // empty.
        val oaid = OaidUtil.j()
        if (TextUtils.isEmpty(oaid) && deviceIdIfEmpty) {
            // "pribevan" is returned only when both the oaid and the device id are empty and the
            // fallback is requested.
            return if (TextUtils.isEmpty(sDeviceId)) "pribevan" else sDeviceId
        } else {
            return oaid
        }

    }

    //-----------------------内部处理------------------------------------------------

    /**
     * 根据配置的广告，和频道/tab id，过滤出符合条件的广告配置
     * 过滤条件：
     *  1. 开关打开
     *  2. 频道id=0，表示所有频道
     *  3. 频道id与配置一致
     */
    private fun filterAds(adsModels: List<AdsModel>, channelId: String): List<AdsModel> {
        val dataList = mutableListOf<AdsModel>()
        for (adsModel in adsModels) {
            // 是否在排除列表中
            var exclusionChannel = false
            // Exclusions are checked only for models covering all channels ("0"); a model tied to
            // one channel ignores its exclusion list.
            if (adsModel.channelId == "0") {
                exclusionChannel = adsModel.exclusionChannels.contains(channelId)
            }
            if (exclusionChannel) {
                safeLog("过滤广告，广告id=${adsModel.id}, channelId=$channelId")
            }
            // 广告设置开关打开、频道id设置为0或者与传入的一致、排除列表不包含当前的频道id，表示符合条件
            val condition = adsModel.advertisementEnable && (adsModel.channelId == "0" || adsModel.channelId == channelId) && !exclusionChannel
            if (condition) {
                dataList.add(adsModel)
            }
        }
        return dataList
    }

    /**
     * 处理广告位冲突
     * isArticle true 表示是否是文章广告/文章配图
     * 在有单独设置频道id广告的情况下，如果非单独设置的广告与之位置排序冲突，该广告配置不生效
     * 例如：单独设置频道广告1，位置排序为1；设置公共广告，排序值也为1，则公共广告不生效
     */
    private fun resolvePositionConflict(isArticle: Boolean, adsModels: List<AdsModel>): List<AdsModel> {
        val dataList = mutableListOf<AdsModel>()
        // 排序值=配图位置序号 * 1000 + 位置排序
        val dataMap = mutableMapOf<Int, AdsModel>()
        // The first pass indexes only channel-specific models; when two share a key the later one
        // overwrites the map entry, but both still survive the second pass.
        for (adsModel in adsModels) {
            if (adsModel.channelId != "0") {
                if (isArticle) {
                    // Example: articlePicPosition 2 and positionSort 3 give key 2003, so a general
                    // ad at picture 2, position 3 is excluded while one at picture 1, position 3
                    // (key 1003) is kept.
                    dataMap[adsModel.articlePicPosition * 1000 + adsModel.positionSort] = adsModel
                } else {
                    dataMap[adsModel.positionSort] = adsModel
                }
            }
        }
        // The second pass keeps input order; channel-specific models always pass, general ones
        // only when their key is free.
        for (adsModel in adsModels) {
            if (adsModel.channelId == "0") {
                if (isArticle) {
                    if (!dataMap.containsKey(adsModel.articlePicPosition * 1000 + adsModel.positionSort)) {
                        dataList.add(adsModel)
                    } else {
                        safeLog("排除冲突广告，广告id=${adsModel.id}, channelId=${adsModel.channelId}, positionSort=${adsModel.positionSort}, articlePicPosition=${adsModel.articlePicPosition}")
                    }
                } else {
                    if (!dataMap.containsKey(adsModel.positionSort)) {
                        dataList.add(adsModel)
                    } else {
                        safeLog("排除冲突广告，广告id=${adsModel.id}, channelId=${adsModel.channelId}, positionSort=${adsModel.positionSort}")
                    }
                }
            } else {
                dataList.add(adsModel)
            }
        }
        return dataList
    }

    /**
     * 处理广告位冲突，仅按位置排序判断，频道id为0的广告与单独设置频道的广告位置相同时不生效
     */
    private fun removeConflictPosition(adsModels: List<AdsModel>): List<AdsModel> {
        // Same rule as the non-article branch of resolvePositionConflict: a general model is
        // dropped when any channel-specific model has the same positionSort.
        val dataList = mutableListOf<AdsModel>()
        val dataMap = mutableMapOf<Int, AdsModel>()
        for (adsModel in adsModels) {
            if (adsModel.channelId != "0") {
                dataMap[adsModel.positionSort] = adsModel
            }
        }
        for (adsModel in adsModels) {
            if (adsModel.channelId == "0") {
                if (!dataMap.containsKey(adsModel.positionSort)) {
                    dataList.add(adsModel)
                }
            } else {
                dataList.add(adsModel)
            }
        }
        return dataList
    }

    /**
     * 内部使用的广告类型和第三方广告类型映射
     */
    internal fun mapAdsType(adsEnum: AdsEnum): AdsType {
        // The when is exhaustive over AdsEnum, so adding an enum constant breaks compilation here
        // until it is mapped.
        return when (adsEnum) {
            AdsEnum.ARTICLE, AdsEnum.FEED_ARTICLE, AdsEnum.FEED_BANNER -> AdsType.NATIVE_ADS
            AdsEnum.SPLASH -> AdsType.SPLASH_ADS
            AdsEnum.DIALOG -> AdsType.INTERSTITIAL_ADS
            AdsEnum.NONE -> AdsType.NATIVE_ADS
        }
    }

    /**
     * The body is empty, so every safeLog call in this object has no effect.
     */
    internal fun safeLog(content:String) {
    }

    /**
     * 根据广告位请求单条广告
     * [adsEnum] 定义的广告位枚举
     */
    private fun getAdsIf(adsEnum: AdsEnum, adCallBack: AdCallback) {
        // Only the first model of the type is considered; NO_CONFIG, AD_DISABLE or ID_FORMAT
        // reaches the callback before any request is made.
        val adsModel = getAdsModel(adsEnum)
        if (null == adsModel) {
            adCallBack.onNoAds(ErrorEnum.NO_CONFIG)
            safeLog("no ads config for $adsEnum")
            return
        }
        if (!adsModel.advertisementEnable) {
            adCallBack.onNoAds(ErrorEnum.AD_DISABLE)
            safeLog("$adsEnum ads not enabled")
            return
        }
        // hongzeId is stored as text; a value such as "12a" fails toIntOrNull and goes to the
        // ID_FORMAT branch.
        adsModel.hongzeId.toIntOrNull()?.let { adsId ->
            val adsType = when (adsEnum) {
                AdsEnum.ARTICLE, AdsEnum.FEED_ARTICLE, AdsEnum.FEED_BANNER -> AdsType.NATIVE_ADS
                AdsEnum.SPLASH -> AdsType.SPLASH_ADS
                AdsEnum.DIALOG -> AdsType.INTERSTITIAL_ADS
                AdsEnum.NONE -> AdsType.NATIVE_ADS
            }
            getAds(adsType, adsId, AdsUtilGetAdsIfClosure1x1x1(adsModel, adCallBack))
        } ?: run {
            adCallBack.onNoAds(ErrorEnum.ID_FORMAT)
            safeLog("adsId format not correct, id = ${adsModel.hongzeId}")
        }

    }

    /**
     * 根据定义的广告位类型，从偏好设置获取对应的广告信息
     */
    private fun getAdsModel(adsEnum: AdsEnum): AdsModel? {
        if (!sHasInit) {
            safeLog("call init first")
            return null
        }
        val adsConfig = mPreferences.getString(PERFER_TAG, "")
        if (TextUtils.isEmpty(adsConfig)) {
            safeLog("preference don't have adsConfig")
            return null
        }
        try {
            // The whole string is parsed again on every call, and the first entry whose
            // advertisementType equals adsEnum.index is returned.
            val list: List<AdsModel> = JSON.parseObject(adsConfig, AdsUtilGetAdsModelConfigListClosure().type)
            for (adsModel in list) {
                if (adsEnum.index == adsModel.advertisementType) {
                    return adsModel
                }
            }
        } catch (e: Exception) {
            // A parse failure returns null, the same result as a missing config, so callers cannot
            // tell them apart.
            safeLog("解析广告配置文件出错，errorMsg=${e.localizedMessage}")
            return null
        }
        safeLog("don't have $adsEnum type ads")
        return null
    }

    /**
     * 根据定义的广告位类型，从偏好设置获取对应的广告信息
     */
    private fun getAdsModels(adsEnum: AdsEnum): List<AdsModel> {
        val dataList = mutableListOf<AdsModel>()
        if (!sHasInit) {
            safeLog("call init first")
            return emptyList()
        }
        val adsConfig = mPreferences.getString(PERFER_TAG, "")
        if (TextUtils.isEmpty(adsConfig)) {
            safeLog("preference don't have adsConfig")
            return dataList
        }
        try {
            // Matching here compares adsEnum.ordinal with advertisementType, and all matching
            // entries are collected in stored order.
            val list = JSON.parseObject(adsConfig, AdsUtilGetAdsModelsConfigListClosure().type) as List<AdsModel>
            for (adsModel in list) {
                if (adsEnum.ordinal == adsModel.advertisementType) {
                    dataList.add(adsModel)
                }
            }
        } catch (e: Exception) {
            // After an exception the list holds whatever was added before it, which is empty when
            // parsing itself failed.
            safeLog("解析广告配置文件出错，errorMsg=${e.localizedMessage}")
        }
        return dataList
    }

    /**
     * 请求广告，通过[adsType]调用对应广告
     */
    private fun getAds(adsType: AdsType, adsId: Int, adsCallBack: AdsCallBack) {
        // Each SDK call gets a fresh AdsConfig; any AdsType without a branch falls to else, where
        // no request is made and adsCallBack is not called.
        when (adsType) {
            AdsType.NATIVE_ADS -> AdsHelper.instance.getNativeAds(buildAdsConfig(adsId), AdsUtilGetAdsClosure2(adsCallBack, adsId))
            // The splash wrapper forwards onAdLoaded and onAdNo to adsCallBack before logging, so
            // the caller is notified first.
            AdsType.SPLASH_ADS -> AdsHelper.instance.getSplashAds(buildAdsConfig(adsId), object : AdsCallBack {
                override fun onAdLoaded(adsData: AdsData, listener: LoadAdsEventListener) {
                    adsCallBack.onAdLoaded(adsData, listener)
                    safeLog("get splash ad success, adsId=$adsId")
                }

                override fun onAdNo() {
                    adsCallBack.onAdNo()
                    safeLog("get splash ad failed, adsId=$adsId")
                }
            })
            AdsType.BANNER_ADS -> AdsHelper.instance.getBannerAds(buildAdsConfig(adsId), AdsUtilGetAdsClosure3(adsCallBack, adsId))
            AdsType.REWARDED_VIDEO_ADS -> AdsHelper.instance.getRewaredVideoAds(buildAdsConfig(adsId), AdsUtilGetAdsClosure4(adsCallBack, adsId))
            AdsType.INTERSTITIAL_ADS -> AdsHelper.instance.getInterAds(buildAdsConfig(adsId), AdsUtilGetAdsClosure5(adsCallBack, adsId))
            else -> {}
        }
    }

    /**
     * 广告请求参数
     * [adsId] 广告id
     * [setOaId]  oaid, 如果oaid未获取到, 使用设备id.
     */
    private fun buildAdsConfig(adsId: Int): AdsConfig {
        safeLog("request ads info, adsId=$adsId")
        // If OaidUtil.j() gives an empty value, sDeviceId is sent instead.
        var oaId = OaidUtil.j()
        if (TextUtils.isEmpty(oaId)) {
            oaId = sDeviceId
        }
        // appId 传空""
        return AdsConfig().setOaId(oaId).setAppId("").setTagId(adsId)
    }

    /**
     * 请求配置的广告; a hongzeId that is not an integer counts as a failed request (null).
     */
    internal suspend fun loadAds(adsModel: AdsModel, adsType: AdsType): AdResult? {
        // Returns null before suspending when hongzeId is not numeric, so no SDK request is made
        // in that case.
        val adsId = adsModel.hongzeId.toIntOrNull() ?: return null
        // The continuation goes to the closure together with adsModel; the coroutine stays
        // suspended until the callback passed to getAds resumes it.
        return suspendCoroutine { getAds(adsType, adsId, AdsUtilLoadAdsClosure2x1(adsModel, it)) }
    }
}
