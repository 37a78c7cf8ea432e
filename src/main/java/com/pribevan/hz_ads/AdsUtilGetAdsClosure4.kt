/*
 * Wraps an AdsCallBack for reward ad requests, relaying each result first and then logging success
 * or failure tagged with adsId.
 */
package com.pribevan.hz_ads

import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.model.AdsData

/**
 * @Description: 激励广告回调
 */
class AdsUtilGetAdsClosure4 internal constructor(private val adsCallBack: AdsCallBack, private val adsId: Int): AdsCallBack {

    override fun onAdLoaded(adsData: AdsData, listener: LoadAdsEventListener) {
        // The adsData and listener from the loader are passed on as received, not rebuilt.
        adsCallBack.onAdLoaded(adsData, listener)
        AdsUtil.safeLog("get reward ad success, adsId=$adsId")
    }

    override fun onAdNo() {
        adsCallBack.onAdNo()
        AdsUtil.safeLog("get reward ad failed, adsId=$adsId")
    }
}
