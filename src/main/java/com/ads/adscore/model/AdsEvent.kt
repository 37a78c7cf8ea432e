/*
 * Seven event kinds: an impression, a click and five video stages.
 */
package com.ads.adscore.model

/**
 * 广告事件，名字即 Tracking.event 中的事件标志
 */
enum class AdsEvent {
    IMP,
    CLICK,
    VIDEO_START,
    VIDEO_CLICK,
    VIDEO_SKIP,
    VIDEO_CLOSE,
    VIDEO_END
}
