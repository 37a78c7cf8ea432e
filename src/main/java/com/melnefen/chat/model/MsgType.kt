package com.melnefen.chat.model

/**
 * 消息类型
 */
enum class MsgType {
    /**
     * The ordinal is stored in BaseMessage.msgType. Reordering or inserting entries changes the
     * meaning of stored values.
     */
    TEXT,      //文字
    PICTURE,   //图片
    VIDEO,     //视屏
    AUDIO,     //音频
    LIVE,      //直播
    SETTING    //消息设置
}
