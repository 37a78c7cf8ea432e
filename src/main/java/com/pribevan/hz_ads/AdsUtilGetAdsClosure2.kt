/*
 * Wraps a caller's AdsCallBack for native ad requests, passing each loaded or no-fill result on
 * unchanged and then logging it with adsId.
 */
package com.pribevan.hz_ads

import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.model.AdsData

/**
 * @Description: 原生广告回调
 */
class AdsUtilGetAdsClosure2 internal constructor(private val adsCallBack: AdsCallBack, private val adsId: Int): AdsCallBack {

    override fun onAdLoaded(adsData: AdsData, listener: LoadAdsEventListener) {
        // Forwarded before logging, so a throwing callback skips the log.
        adsCallBack.onAdLoaded(adsData, listener)
        AdsUtil.safeLog("get native ad success, adsId=$adsId")
    }

    override fun onAdNo() {
        adsCallBack.onAdNo()
        AdsUtil.safeLog("get native ad failed, adsId=$adsId")
    }
}
