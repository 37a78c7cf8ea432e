package com.pribevan.xsb_news.request

/**
 * 功能：用户观看视频后的时长上报
 */
data class VideoReadTimeRequest(
    var article_id: Int, //文章id
    var watch_time: Long, //用户观看时长
    var channel_id: String, //栏目id channelId
)
