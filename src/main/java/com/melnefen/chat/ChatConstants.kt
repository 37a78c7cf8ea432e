/*
 * Chooses the chat server address once at class load, picking the debug or live URL according to
 * BuildConfig.DEBUG.
 */
package com.melnefen.chat

class ChatConstants{
    companion object {
        private var DEBUG_URL = "wss://chat.example/socket.io"
        private var LIVE_URL = "wss://chat.example/socket.io"

        /**
        * 聊天系统服务器地址
        */
        val CHAT_SERVER_URL=if (BuildConfig.DEBUG){ DEBUG_URL}else{LIVE_URL}
    }
}
