package com.pribevan.hz_ads.model

import com.ads.adscore.callback.LoadAdsEventListener
import com.ads.adscore.model.AdsData

/**
 * 请求广告的结果
 */
data class AdResult(
    val adsModel: AdsModel,
    val adsData: AdsData,
    val eventListener: LoadAdsEventListener
)
