/*
 * Holds a live room's theme settings, read from JSON through fastjson: background, colors, icon
 * and video as optional strings, plus chat color and a template topic number.
 */
package com.pribevan.xsb_live.mvvm.model.bean

import com.alibaba.fastjson.annotation.JSONField

/**
 * Fields absent from the JSON keep these defaults: null for most, an empty chatColor, and
 * templateTopic 1.
 */
data class LiveThemeConfig(
    @JSONField(name = "backgroundUrl")
    var backgroundUrl: String? = null,
    @JSONField(name = "backgroundColor")
    var backgroundColor: String? = null,
    @JSONField(name = "themeColor")
    var themeColor: String? = null,
    @JSONField(name = "userNameColor")
    var userNameColor: String? = null,
    @JSONField(name = "liveIcon")
    var liveIcon: String? = null,
    @JSONField(name = "video")
    var video: String? = null,
    var chatColor: String? = "",
    var templateTopic: Int? = 1
)
