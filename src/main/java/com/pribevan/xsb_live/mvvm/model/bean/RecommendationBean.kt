package com.pribevan.xsb_live.mvvm.model.bean

/**
 * 推荐阅读
 */
data class RecommendationBean(
    var name: String? = "",
    var url: String? = "",
    var img: String? = ""
)
