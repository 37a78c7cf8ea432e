package com.melnefen.chat.socket

import com.melnefen.chat.listener.IConstants
import com.melnefen.chat.model.SendTextMessage
import com.melnefen.torvitix.attendance.utils.Convert
import io.socket.client.Ack

/**
 * The app's one chat connection: init(builder) replaces it (closing the old one), instance gives
 * it; sendMessage sends a chat message as JSON on the "message" event, the server's answer going
 * to the ack.
 */
class AppSocket private constructor(builder: Builder) : BaseSocket(builder) {

    fun sendMessage(message: SendTextMessage, ack: Ack?) {
        val json = Convert.toJson(message)
        if (ack != null) {
            socket?.emit(IConstants.NEW_MESSAGE, json, ack)
        } else {
            socket?.emit(IConstants.NEW_MESSAGE, json)
        }
    }

    override fun close() {
        super.close()
        if (instance === this) {
            instance = null
        }
    }

    companion object {
        @JvmStatic
        var instance: AppSocket? = null
            private set

        @JvmStatic
        fun init(builder: Builder): AppSocket {
            instance?.let {
                it.disConnnect()
                it.close()
            }
            return AppSocket(builder).also { instance = it }
        }
    }
}
