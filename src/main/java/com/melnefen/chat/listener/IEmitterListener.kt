/*
 * Callback contract that EmitterEvent uses to deliver socket event names and arguments.
 */
package com.melnefen.chat.listener

/**
 *  Socket连接回调定义
 */
interface IEmitterListener {
    fun emitterListenerResut(key: String?, vararg args: Any?)
    fun requestSocketResult(key: String?, vararg args: Any?)
}
