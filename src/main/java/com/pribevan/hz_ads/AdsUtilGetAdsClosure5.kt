/*
 * Decorates an AdsCallBack for interactive template ads; every load or no-fill result is relayed
 * to the wrapped callback before a log line with adsId.
 */
package com.pribevan.hz_ads

import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.model.AdsData

/**
 * @Description: 互动模板广告回调
 */
class AdsUtilGetAdsClosure5 internal constructor(private val adsCallBack: AdsCallBack, private val adsId: Int): AdsCallBack {

    override fun onAdLoaded(adsData: AdsData, listener: LoadAdsEventListener) {
        adsCallBack.onAdLoaded(adsData, listener)
        AdsUtil.safeLog("get interactive ad success, adsId=$adsId")
    }

    override fun onAdNo() {
        // Logging comes after the relay, so it follows any work the caller does.
        adsCallBack.onAdNo()
        AdsUtil.safeLog("get interactive ad failed, adsId=$adsId")
    }
}
