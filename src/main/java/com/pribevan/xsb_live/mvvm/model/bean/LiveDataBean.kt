package com.pribevan.xsb_live.mvvm.model.bean

import com.pribevan.xsb_core_net.basebean.BaseResponse

/**
 * 直播间数据
 */
data class LiveDataBean(
    var praiseTotal: Long? = null,
    var praiseReality: Long? = null,
    var watchTotal: Long? = null,
    var watchReality: Long? = null,
    var commentTotal: Long? = null,
    var commentReality: Long? = null,
    var shareTotal: Long? = null,
    var shareReality: Long? = null
) : BaseResponse()
/**
This praiseTotal 点赞数量
This watchTotal 观看人数
This shareTotal 分享数
This commentTotal 评论数
This praiseReality 点赞数量(不包括虚拟数)
This watchReality 观看人数(不包括虚拟数)
This shareReality 分享数(不包括虚拟数)
This commentReality 评论数(不包括虚拟数)
 */
