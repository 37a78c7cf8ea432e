/*
 * Error callback that takes a message and a code and does nothing with them.
 */
package com.melnefen.torvitix.djh.activity

internal object DjhPersonalDetailActivityGetReamrkListClosure : (String?, Int) -> Unit {
    override fun invoke(message: String?, code: Int) {}
}
