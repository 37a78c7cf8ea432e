/*
 * Adapts the ad SDK's single-ad callback to AdCallback, pairing a loaded ad with the config model
 * that asked for it.
 */
package com.pribevan.hz_ads

import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.model.AdsData
import com.pribevan.hz_ads.model.AdResult
import com.pribevan.hz_ads.model.AdsModel
import com.pribevan.hz_ads.model.ErrorEnum

/**
 * 单条广告请求的回调：拿到广告时以一条结果的列表回调，没有时报 UN_KNOWN
 */
internal class AdsUtilGetAdsIfClosure1x1x1(
    private val adsModel: AdsModel,
    private val adCallBack: AdCallback
) : AdsCallBack {
    override fun onAdLoaded(adsData: AdsData, listener: LoadAdsEventListener) {
        adCallBack.onGetAds(listOf(AdResult(adsModel, adsData, listener)))
    }

    override fun onAdNo() {
        // onAdNo carries no reason, so the generic UN_KNOWN stands for every empty result here.
        adCallBack.onNoAds(ErrorEnum.UN_KNOWN)
    }
}
