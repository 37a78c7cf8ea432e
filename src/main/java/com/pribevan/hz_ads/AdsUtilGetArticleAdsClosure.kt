/*
 * Loads every article ad concurrently and reports the combined outcome once. Each ad runs in its
 * own coroutine inside a channelFlow, and the collector counts every emitted result while keeping
 * only non-null ones. Once all have arrived, delivery is posted through AdsUtil.mHandler, either
 * no-ads or the list sorted by picture position, then sort value.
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
 * 文章内配图广告收集器
 *
 * 批量并行请求文章内配图广告，收集结果后回调
 *
 * @param adCallBack 最终结果回调
 */
internal class AdsUtilGetArticleAdsClosure(
    private val availableAds: List<AdsModel>,
    private val adCallBack: AdCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val receivedAds = arrayListOf<AdResult>()
        var fetchCount = 0

        channelFlow {
            availableAds.forEach { ad ->
                // 每个广告位并发请求
                launch {
                    send(AdsUtil.loadAds(ad, AdsUtil.mapAdsType(AdsEnum.ARTICLE)))
                }
            }
        }.collect {
            // Counted before the null check so failed loads still finish the batch: with 3 ads and
            // one null, fetchCount reaches 3 and 2 are delivered.
            fetchCount++
            if (it != null) {
                receivedAds.add(it)
            }

            // With an empty availableAds nothing is emitted, so no callback fires.
            if (fetchCount == availableAds.size) {
                AdsUtil.mHandler.post {
                    if (receivedAds.isEmpty()) {
                        adCallBack.onNoAds(ErrorEnum.UN_KNOWN)
                    } else {
                        // 按配图位置、再按排序值排序后回调
                        receivedAds.sortWith(
                            compareBy<AdResult>(
                                { ad -> ad.adsModel.articlePicPosition },
                                { ad -> ad.adsModel.positionSort }
                            )
                        )
                        adCallBack.onGetAds(receivedAds)
                    }
                    AdsUtil.safeLog("批量请求文章配图广告结束，请求数量：$fetchCount, 返回数量：${receivedAds.size}")
                }
            }
        }
    }
}
