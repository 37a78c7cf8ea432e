/*
 * Loads dialog ads for every model in parallel and reports the whole batch once through
 * AdCallback. Each model gets its own child coroutine inside a channelFlow. The collector counts
 * every emission and keeps the non-null ones. When the count reaches the list size, it passes them
 * to the callback on AdsUtil.mHandler, ordered by updateDatetime.
 */
package com.pribevan.hz_ads

import com.pribevan.hz_ads.model.AdResult
import com.pribevan.hz_ads.model.AdsModel
import com.pribevan.hz_ads.model.ErrorEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 *@Description: 批量加载弹窗广告
 */
internal class AdsUtilGetDialogAdsClosure(
    private val availableAds: List<AdsModel>,
    private val adCallBack: AdCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = arrayListOf<AdResult>()
        var count = 0
        channelFlow<AdResult?> {
            availableAds.forEach { adsModel ->
                launch(block = AdsUtilGetDialogAdsClosure1x1x1(this, adsModel))
            }
        }.collect {
            // A null emission still counts toward completion, so a failed load does not stall the
            // batch.
            count++
            if (it != null) {
                result.add(it)
            }
            if (count == availableAds.size) {
                AdsUtil.mHandler.post {
                    if (result.isEmpty()) {
                        adCallBack.onNoAds(ErrorEnum.UN_KNOWN)
                    } else {
                        result.sortBy {
                            it.adsModel.updateDatetime
                        }
                        adCallBack.onGetAds(result)
                    }
                    AdsUtil.safeLog("批量请求弹窗广告结束，请求数量：$count, 返回数量：${result.size}")
                }
            }
        }
    }
}
