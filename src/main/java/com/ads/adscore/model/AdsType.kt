package com.ads.adscore.model

/**
 * 广告类型，value 作为请求中 imp 的广告类型值
 */
enum class AdsType(val value: Int) {
    BANNER_ADS(1),
    INTERSTITIAL_ADS(2),
    SPLASH_ADS(3),
    NATIVE_ADS(4),
    REWARDED_VIDEO_ADS(5)
}
