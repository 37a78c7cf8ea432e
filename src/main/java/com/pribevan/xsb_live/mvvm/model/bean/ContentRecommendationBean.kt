package com.pribevan.xsb_live.mvvm.model.bean

/**
 * 直播推荐或广告
 */
data class ContentRecommendationBean(
    var total: Int? = 0,
    var totalPage: Int? = 0,
    var index: Int? = 0,
    var pageSize: Int? = 0,
    var list: List<RecommendationBean>? = emptyList()
)
