package com.melnefen.torvitix.djh.bean.wz

//新闻数据
data class WzNewsListBean(
    val id: Int?, // 34333,
    val content_id: Int?, // 10001003

    val published_at: Long?, //1502183771
    val list_title: String?, // "应用运营中心有个小哥哥",
     val doc_title: String?, // "应用运营中心有个小哥哥",

    val url: String?, // 文章链接

//文章图片
    val list_pics: ArrayList<String>?,

    val read_count_config: Int?, //4499// 浏览量
    val like_count_config: Int?, //110// 点赞量
)
