/*
 * Callback with no arguments whose invocation does nothing at all.
 */
package com.melnefen.torvitix.djh.activity

internal object DjhPersonalDetailActivityGetReamrkListClosure3 : () -> Unit {
    override fun invoke() {}
}
