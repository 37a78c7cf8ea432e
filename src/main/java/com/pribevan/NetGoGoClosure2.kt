/*
 * Callback object taking a message and an integer code that ignores both.
 */
package com.pribevan

internal object NetGoGoClosure2 : (String?, Int) -> Unit {
    override fun invoke(message: String?, code: Int) {
    }

}
