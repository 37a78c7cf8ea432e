/*
 * Bridges the ad SDK's callback into a suspended coroutine by resuming the stored continuation
 * with a result or null.
 */
package com.pribevan.hz_ads

import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.model.AdsData
import com.pribevan.hz_ads.model.AdResult
import com.pribevan.hz_ads.model.AdsModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * loadAds 的回调：有广告时以 AdResult 恢复协程，没有广告时以 null 恢复
 */
internal class AdsUtilLoadAdsClosure2x1(
    private val adsModel: AdsModel,
    private val continuation: Continuation<AdResult?>
) : AdsCallBack {
    override fun onAdLoaded(adsData: AdsData, listener: LoadAdsEventListener) {
        // A continuation takes one resume only, so the SDK must call just one of these methods,
        // once.
        continuation.resume(AdResult(adsModel, adsData, listener))
    }

    override fun onAdNo() {
        continuation.resume(null)
    }
}
