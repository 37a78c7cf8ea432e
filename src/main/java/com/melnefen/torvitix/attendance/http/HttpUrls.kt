/*
 * Path constants resolved against the base URL set in NetInitConfig; IMAGE_URL is instead a full
 * host used for images.
 */
package com.melnefen.torvitix.attendance.http

object HttpUrls {
    const val IMAGE_URL = "https://pic.newsapp.example" //图片域名
    const val users = "/users"

    const val circles = "/sblog/circles"
    const val TOPIC = "/sblog/news"
    const val MTOPIC = "/sblog/manage"
    const val topicals = "/sblog/topicals" // 专题列表
    const val MUSICS = "/sblog/musics" //音乐数据
    const val COMMENT = "/comments/" //评论
    const val NEWS_V3 = "/news/"
    const val stats = "/stats"
}
