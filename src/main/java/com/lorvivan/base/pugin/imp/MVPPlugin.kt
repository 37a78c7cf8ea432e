/*
 * Declares a plugin contract with one reporting call whose payload is untyped.
 */
package com.lorvivan.base.pugin.imp

import com.lorvivan.base.pugin.Plugin

/**
 * 上报插件
 */
interface MVPPlugin: Plugin {
    fun reportKafka(properties: Any)
}
