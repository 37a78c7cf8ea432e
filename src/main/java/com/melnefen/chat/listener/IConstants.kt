package com.melnefen.chat.listener

/**
 * These strings are socket event names and must match the server's names exactly. STOP_TYPING
 * contains a space.
 */
interface IConstants {
    
    companion object {
        /**
         * 表示是 自己 登录的
         */
        const val LOGIN = "login"
        /**
         * 表示 有新的消息
         */
        const val NEW_MESSAGE = "message"
        /**
         * 别人 正在输入
         */
        const val TYPING = "typing"
        /**
         * 别人 停止输入
         */
        const val STOP_TYPING = "stop typing"
    }
}
