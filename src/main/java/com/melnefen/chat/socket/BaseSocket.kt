package com.melnefen.chat.socket

import com.melnefen.chat.listener.IEmitterListener
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException

/**
 * A socket.io connection to the chat server: built from a Builder (server address, the Bearer
 * authorization sent with the handshake, the listener told of every event), connect() opens it
 * and wires the events (EmitterEvent), disConnnect() takes the events off and closes it.
 */
open class BaseSocket(builder: Builder) {
    protected var socket: Socket? = null
    private val emitterEvent = EmitterEvent()
    private val emitterListener: IEmitterListener? = builder.emitterListener

    init {
        try {
            val options = IO.Options()
            options.reconnection = true
            options.forceNew = true
            builder.authorization?.let {
                options.extraHeaders = mapOf("Authorization" to listOf(it))
            }
            socket = IO.socket(builder.url, options)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    fun connect(): BaseSocket {
        socket?.let {
            if (!it.connected()) {
                emitterEvent.onEmitterEvent(it, emitterListener)
                it.connect()
            }
        }
        return this
    }

    fun isConnected(): Boolean? = socket?.connected()

    fun disConnnect() {
        socket?.let {
            emitterEvent.offEmitterEvent(it)
            it.disconnect()
        }
    }

    open fun close() {
        socket?.close()
        socket = null
    }

    class Builder(val url: String) {
        var emitterListener: IEmitterListener? = null
            private set
        var authorization: String? = null
            private set

        fun setEmitterListener(listener: IEmitterListener?): Builder {
            emitterListener = listener
            return this
        }

        fun setAuthorization(authorization: String?): Builder {
            this.authorization = authorization
            return this
        }
    }
}
