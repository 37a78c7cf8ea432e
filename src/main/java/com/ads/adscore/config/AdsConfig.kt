/*
 * Holds one ad request's settings: appId, tagId and oaId change only through setters that return
 * this for chaining, while pmp, the banner and video imp objects, tmax and version can be assigned
 * freely.
 */
package com.ads.adscore.config

import com.ads.adscore.model.ImpBanner
import com.ads.adscore.model.ImpVideo
import com.ads.adscore.model.Pmp

/**
 * 单次广告请求的配置：应用 id、广告位 id、oaid 以及 imp 的附加参数
 */
class AdsConfig {
    var appId: String = ""
        private set
    var tagId: Int = 0
        private set
    var oaId: String = ""
        private set
    var pmp: Pmp = Pmp()
    var impBanner: ImpBanner = ImpBanner()
    var impVideo: ImpVideo = ImpVideo()
    /** 请求的最长等待时间，毫秒 */
    var tmax: Int = 400
    var version: String = "1.0"

    fun setAppId(appId: String): AdsConfig {
        this.appId = appId
        return this
    }

    fun setTagId(tagId: Int): AdsConfig {
        this.tagId = tagId
        return this
    }

    fun setOaId(oaId: String): AdsConfig {
        this.oaId = oaId
        return this
    }
}
