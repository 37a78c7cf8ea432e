package com.melnefen.torvitix.djh.bean.message

/**
 * 媒体号服务列表bean
 */
data class AppMessageListBean(
    var type:Int? = 0,//0:订阅号1：图文推送 2：公众号服务 -1:服务号推送
    var count:Int? = 0,//未读消息数
    var title:String? = null,//公众号名称
    var remark:String? = null,//最后一次推送消息内容  空时为未推送
    var face:String? = null, //发送者头像
    var t:Int? = 0, //-1:图文类型的消息
    var intime:Long = 0,//时间
    var form: Int = 0//来源 6姑苏号
)
