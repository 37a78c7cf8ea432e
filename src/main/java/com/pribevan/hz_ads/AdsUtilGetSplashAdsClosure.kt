/*
 * Loads splash ads from every configured source at once and keeps the non-null results. Once every
 * request has answered, it reports them through the handler, sorted by updateDatetime.
 */
package com.pribevan.hz_ads

import com.pribevan.hz_ads.model.AdResult
import com.pribevan.hz_ads.model.AdsEnum
import com.pribevan.hz_ads.model.AdsModel
import com.pribevan.hz_ads.model.ErrorEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

internal class AdsUtilGetSplashAdsClosure(
    private val availableAds: List<AdsModel>,
    private val adCallBack: AdCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ArrayList<AdResult>()
        // Counts every response, null ones included, so completion is detected even when sources
        // return nothing. With an empty availableAds list nothing is emitted, so neither callback
        // runs.
        var count = 0

        channelFlow<AdResult?> {
            for (adConfig in availableAds) {
                // Each source loads in its own child coroutine, and channelFlow completes only
                // after all of them finish.
                launch {
                    val adsType = AdsUtil.mapAdsType(AdsEnum.SPLASH)

                    send(AdsUtil.loadAds(adConfig, adsType))
                }
            }
        }.collect { value ->
            count++
            value?.let { result.add(it) }

            // 所有请求都返回后，在主线程回调结果
            if (count == availableAds.size) {
                AdsUtil.mHandler.post {
                    if (result.isEmpty()) {
                        // Reached when every source answered null.
                        adCallBack.onNoAds(ErrorEnum.UN_KNOWN)
                    } else {
                        // 按 updateDatetime 升序排序，时间早的排前面
                        result.sortBy { it.adsModel.updateDatetime }

                        adCallBack.onGetAds(result)
                    }
                    AdsUtil.safeLog("批量请求开屏广告结束，请求数量：$count, 返回数量：${result.size}")
                }
            }
        }
    }
}
