/*
 * Loads one dialog ad and sends the result, which may be null, into the producer of an enclosing
 * channelFlow, so several instances can run in parallel and feed a single collector.
 */
package com.pribevan.hz_ads

import com.pribevan.hz_ads.model.AdResult
import com.pribevan.hz_ads.model.AdsEnum
import com.pribevan.hz_ads.model.AdsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

/**
 * 弹窗广告发送器
 *
 * 在 channelFlow 中发送弹窗广告请求结果到通道
 *
 * @param channelFlowScope 用于发送广告结果到 channelFlow
 * @param adConfig 弹窗广告配置
 */
internal class AdsUtilGetDialogAdsClosure1x1x1(
    private val channelFlowScope: ProducerScope<AdResult?>,
    private val adConfig: AdsModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // send suspends until the channel accepts the value.
        channelFlowScope.send(
            AdsUtil.loadAds(
                adConfig,
                AdsUtil.mapAdsType(AdsEnum.DIALOG)
            )
        )
    }
}
