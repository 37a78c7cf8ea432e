/*
 * Decorates an AdsCallBack for banner requests: both outcomes go straight to the wrapped callback,
 * then a banner log line with adsId follows.
 */
package com.pribevan.hz_ads

import com.ads.adscore.callback.AdsCallBack
import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.model.AdsData

/**
 * @Description: 横幅广告回调
 */
class AdsUtilGetAdsClosure3 internal constructor(private val adsCallBack: AdsCallBack, private val adsId: Int): AdsCallBack {

    override fun onAdLoaded(adsData: AdsData, listener: LoadAdsEventListener) {
        adsCallBack.onAdLoaded(adsData, listener)
        AdsUtil.safeLog("get banner ad success, adsId=$adsId")
    }

    override fun onAdNo() {
        // onAdNo carries no reason, so adsId alone identifies the failed slot.
        adsCallBack.onAdNo()
        AdsUtil.safeLog("get banner ad failed, adsId=$adsId")
    }
}
