package com.melnefen.chat.model

/**
 * 发送消息实体类
 */
class SendTextMessage(var to: Int?,val from: Int?,var intime: Long?,var t :Int=1,var msg: String?=null):BaseMessage()
