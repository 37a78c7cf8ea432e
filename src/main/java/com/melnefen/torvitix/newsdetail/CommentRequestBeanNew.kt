package com.melnefen.torvitix.newsdetail

import com.melnefen.torvitix.djh.bean.video.CommentUserInfo

/**新的评论数据实体*/
data class CommentRequestBeanNew(
    var user: CommentUserInfo,
    var content: String,
    val resource: ResourceInfo
)
