/*
 * Holds one ad placement's configuration; every field has a default (false, empty, -1 or 0), so an
 * instance can be built from a partial source.
 */
package com.pribevan.hz_ads.model

/**
 * 广告配置
 */
data class AdsModel(
    val advertisementEnable: Boolean = false,
    val advertisementName: String = "",
    val advertisementPosition: Int = -1,
    val advertisementType: Int = -1,
    val articlePicPosition: Int = -1,
    val channelId: String = "",
    val hongzeAdType: Int = -1,
    val hongzeId: String = "",
    val exclusionChannels: List<String> = emptyList(),
    val id: Int = -1,
    val operatorName: String = "",
    val positionSort: Int = -1,
    val updateDatetime: String = "",
    val launchType: Int = 0
) {
    /**
     * Prints only id, channelId and positionSort; equals and hashCode still use every field.
     */
    override fun toString(): String {
        return "AdsModel(id=$id, channelId='$channelId', positionSort=$positionSort)"
    }
}
