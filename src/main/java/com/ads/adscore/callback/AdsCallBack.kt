/*
 * Delivers an ad result with its event listener, or reports no ad.
 */
package com.ads.adscore.callback

import com.ads.adscore.model.AdsData

/**
 * 广告请求结果回调：有广告时带回广告数据和上报事件的监听，无广告时 onAdNo
 */
interface AdsCallBack {
    fun onAdLoaded(adsData: AdsData, listener: LoadAdsEventListener)

    fun onAdNo()
}
