/*
 * Failure callback that accepts a message and a code and ignores both.
 */
package com.melnefen.torvitix.djh.activity

internal object DjhPersonalDetailActivityChangeUserNickClosure1x1 : (String?, Int) -> Unit {
    override fun invoke(message: String?, code: Int) = Unit
}
