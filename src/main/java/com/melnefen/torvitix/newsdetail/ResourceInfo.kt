package com.melnefen.torvitix.newsdetail

/**新的评论资源数据实体*/
data class ResourceInfo(
    var title: String,
    var link: String
)
