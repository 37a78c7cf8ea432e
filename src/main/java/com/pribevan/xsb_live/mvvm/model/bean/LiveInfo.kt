/*
 * Holds a live room's face URL, live and playback stream URLs and name, all nullable, with JSON
 * keys bound through fastjson JSONField names.
 */
package com.pribevan.xsb_live.mvvm.model.bean

import com.alibaba.fastjson.annotation.JSONField

data class LiveInfo(
    @JSONField(name = "faceUrl")
    var faceUrl: String? = null,
    @JSONField(name = "liveStreamUrl")
    var liveStreamUrl: String? = null,/*直播流地址*/
    @JSONField(name = "backStreamUrl")
    var backStreamUrl: String? = null,/*回播流地址*/
    var name: String? = null,
) {
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore isBottom and
     * isTop.
     */
    var isBottom = false
    var isTop = false
}
