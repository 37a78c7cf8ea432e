/*
 * Holds the details of one live broadcast as read from a JSON response by fastjson, extending
 * BaseResponse. Each @JSONField maps a JSON key of the same name onto a mutable, nullable
 * property, so callers must null-check every value before use.
 */
package com.pribevan.xsb_live.mvvm.model.bean

import com.alibaba.fastjson.annotation.JSONField
import com.pribevan.xsb_core_net.basebean.BaseResponse

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor for fastjson to
 * use. A key missing from the JSON leaves its property null, except liveEnd, which stays 0. The
 * generated equals, hashCode and copy cover only these constructor properties, not any state
 * inherited from BaseResponse.
 */
data class LiveDetailsBean(
    @JSONField(name = "id") var id: Int? = null,
    @JSONField(name = "tenantId") var tenantId: Int? = null,
    @JSONField(name = "name") var name: String? = null,
    @JSONField(name = "liveShareTitle") var liveShareTitle: String? = null,
    @JSONField(name = "liveShareDesc") var liveShareDesc: String? = null,
    @JSONField(name = "liveShareImgUrl") var liveShareImgUrl: String? = null,
    @JSONField(name = "liveCountdown") var liveCountdown: Int? = null,
    @JSONField(name = "type") var type: Int? = null,
    @JSONField(name = "duration") var duration: Int? = null,
    @JSONField(name = "startTime") var startTime: String? = null,
    @JSONField(name = "serverTime") var serverTime: String? = null,
    @JSONField(name = "endTime") var endTime: String? = null,
    @JSONField(name = "playback") var playback: Boolean? = null,
    @JSONField(name = "articleId") var articleId: Int? = null,
    @JSONField(name = "channelId") var channelId: String? = null,
    @JSONField(name = "liveInfo") var liveInfo: List<LiveInfo>? = null,
    @JSONField(name = "templateType") var templateType: Boolean? = null,
    @JSONField(name = "liveThemeConfig") var liveThemeConfig: LiveThemeConfig? = null,
    @JSONField(name = "topConfig") var topConfig: TopConfig? = null,
    @JSONField(name = "bottomConfig") var bottomConfig: BottomConfig? = null,
    @JSONField(name = "tabList") var tabList: List<Tab>? = null,
    @JSONField(name = "adminName") var adminName: String? = null,
    @JSONField(name = "adminImg") var adminImg: String? = null,
    @JSONField(name = "channelName") var channelName: String? = null,
    @JSONField(name = "link") var link: String? = null,
    @JSONField(name = "faceImgUrl") var faceImgUrl: String? = null,
    @JSONField(name = "url") var url: String? = null,
    @JSONField(name = "liveEnd") var liveEnd: Int? = 0
) : BaseResponse()
