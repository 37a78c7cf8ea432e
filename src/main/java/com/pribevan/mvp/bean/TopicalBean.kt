package com.pribevan.mvp.bean

/**
 * 专题收藏、取消收藏实体类
 */
data class TopicalBean(
    //收藏id
    var topical_id: Int? = -1
)
