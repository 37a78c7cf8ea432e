/*
 * A plugin contract with one reporting call that accepts any object.
 */
package com.lorvivan.base.plugin.imp

import com.lorvivan.base.plugin.Plugin

interface MVPPlugin:Plugin {
    fun reportKafka(any: Any)
}
