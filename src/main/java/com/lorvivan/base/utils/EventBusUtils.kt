/*
 * Thin wrapper over the LiveEventBusCore singleton: each get returns the observable channel for a
 * key, either typed or as Any, and config exposes the bus settings.
 */
package com.lorvivan.base.utils

import com.jeremyliao.liveeventbus.core.Config
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.core.Observable

/**
 * eventbus工具
 */
object EventBusUtils {

    fun <T> get(key: String?, type: Class<T>?): Observable<T> {
        return LiveEventBusCore.get().with(key, type)
    }

    operator fun get(key: String?): Observable<Any> {
        return get(key, Any::class.java)
    }

    fun config(): Config {
        return LiveEventBusCore.get()
            .config()
    }

}
