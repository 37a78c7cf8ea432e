/*
 * Requests feed-article ads for every model concurrently and delivers one combined answer through
 * AdCallback. Each launched coroutine sends exactly one loadAds result, null included. So the
 * collector's counter reaching availableAds.size marks the end of the batch, and the callback then
 * runs on AdsUtil.mHandler.
 */
package com.pribevan.hz_ads

import com.pribevan.hz_ads.model.AdResult
import com.pribevan.hz_ads.model.AdsEnum
import com.pribevan.hz_ads.model.AdsModel
import com.pribevan.hz_ads.model.ErrorEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 *@Description: 批量加载信息流广告
 */
internal class AdsUtilGetFeedAdsClosure(
    private val availableAds: List<AdsModel>,
    private val adCallBack: AdCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = arrayListOf<AdResult>()
        var count = 0
        channelFlow<AdResult?> {
            availableAds.forEach { adsModel ->
                launch {
                    send(
                        AdsUtil.loadAds(
                            adsModel,
                            AdsUtil.mapAdsType(AdsEnum.FEED_ARTICLE)
                        )
                    )
                }
            }
        }.collect {
            count++
            if (it != null) {
                result.add(it)
            }
            // With an empty availableAds nothing is collected, so neither onGetAds nor onNoAds is
            // called.
            if (count == availableAds.size) {
                AdsUtil.mHandler.post {
                    if (result.isEmpty()) {
                        adCallBack.onNoAds(ErrorEnum.UN_KNOWN)
                    } else {
                        // Sorts ascending by positionSort: positions 3, 1, 2 are delivered as 1,
                        // 2, 3.
                        result.sortBy {
                            it.adsModel.positionSort
                        }
                        adCallBack.onGetAds(result)
                    }
                    AdsUtil.safeLog("批量请求信息流广告结束，请求数量：$count, 返回数量：${result.size}")
                }
            }
        }
    }
}
