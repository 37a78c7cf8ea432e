package com.melnefen.chat.listener

/**
 *  聊天室接口回调定义
 */
interface IChatRoom :IEmitterListener{
}
