package com.tormenix.xsb_richEditText.response

/**
 * 帖子的点赞数、评论数
 */
data class ForumNumResponse(
    var zanNum: Long? = null,
    var commentNum: String? = null
)
