/*
 * Connects five fixed socket.io events to one IEmitterListener and later disconnects them.
 * onEmitterEvent wraps each event name in a listener that forwards the name and its arguments,
 * records that listener and registers it on the socket; offEmitterEvent then removes each recorded
 * listener.
 */
package com.melnefen.chat.socket

import com.melnefen.chat.listener.IEmitterListener
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.HashMap

class EmitterEvent {
    /**
     * Keys are the socket event names, and each value holds the listener last registered for that
     * key.
     */
    private val emitterEventMap: HashMap<String, Emitter.Listener?> = HashMap()

    init {
        emitterEventMap["transport"] = null
        emitterEventMap["connect_error"] = null
        emitterEventMap["connect"] = null
        emitterEventMap["disconnect"] = null
        emitterEventMap["message"] = null
    }

    // Socket 事件注销
    fun offEmitterEvent(socket: Socket?) {
        val iterator: Iterator<Map.Entry<String, Emitter.Listener?>> = emitterEventMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry: Map.Entry<String, Emitter.Listener?> = iterator.next()
            val key = entry.key
            // This cast needs onEmitterEvent to have run first, because a value still null from
            // init would throw here.
            val listener: Emitter.Listener = entry.value as Emitter.Listener
            socket?.off(key, listener)
        }
    }

    // Socket 事件加监听
    fun onEmitterEvent(socket: Socket?, emitterListener: IEmitterListener?) {
        val iterator: Iterator<Map.Entry<String, Emitter.Listener?>> = emitterEventMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry: Map.Entry<String, Emitter.Listener?> = iterator.next()
            val key = entry.key
            val listener =
                    Emitter.Listener { args ->
                        emitterListener?.emitterListenerResut(key, *args)
                    }
            // Storing the lambda lets off pass that same instance to socket.off. Replacing the
            // value of an existing key is not a structural change, so the iteration continues.
            emitterEventMap[key] = listener
            socket?.on(key, listener)
        }
    }

}
