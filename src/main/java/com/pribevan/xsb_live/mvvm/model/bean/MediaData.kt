package com.pribevan.xsb_live.mvvm.model.bean

/**
 * Description  图片视频拍摄
 */
data class MediaData(
    var type: Int = 0,     //0:图片 1：视频
    var url: String? = null,
    var img: String? = null, //图片 / 视频封面
    @Transient
    var originPath: String? = null
)
