/*
 * Ad slot kinds, each with a fixed index from 0 to 5.
 */
package com.pribevan.hz_ads.model

/**
 * 广告位类型，index（与序号相同）对应广告配置中的 advertisementType
 */
enum class AdsEnum(val index: Int) {
    NONE(0),
    SPLASH(1),
    DIALOG(2),
    FEED_BANNER(3),
    FEED_ARTICLE(4),
    ARTICLE(5)
}
