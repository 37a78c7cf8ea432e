/*
 * Callback with no arguments whose invocation has no effect.
 */
package com.melnefen.torvitix.djh.activity

internal object DjhPersonalDetailActivityChangeUserNickClosure1x3 : () -> Unit {
    override fun invoke() = Unit
}
