/*
 * Lets the caller report events for a shown ad, one call each.
 */
package com.ads.adscore.callback

import com.ads.adscore.model.AdsEvent

/**
 * 广告展示后，调用方通过它上报广告事件（曝光、点击、跳过……）
 */
interface LoadAdsEventListener {
    fun onAdsEvent(adsEvent: AdsEvent)
}
