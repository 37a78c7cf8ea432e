package com.melnefen.chat.model

/**
 * 消息封装类
 */
open class BaseMessage{
    /**
     * Stores the ordinal of MsgType, so it depends on the enum's declaration order.
     */
    var msgType = MsgType.TEXT.ordinal  //消息类型
    var count = 0                       //发送次数
    var uid = 0                         //用户
}
