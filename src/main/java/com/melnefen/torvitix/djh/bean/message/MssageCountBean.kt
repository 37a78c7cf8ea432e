package com.melnefen.torvitix.djh.bean.message

/**
 * 消息总数的bean
 */
class MssageCountBean(
    var type: Int? = null, // 0:订阅号1：图文推送 2：公众号服务 3：聊天的总数量 -1:服务号推送
    var count: Int? = null, //消息数量
    var message: String? = null, //内容
    var intime:Long = 0,//时间
)
