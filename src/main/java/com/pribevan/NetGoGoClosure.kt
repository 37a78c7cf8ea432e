/*
 * Callback object that takes one value of any type and does nothing with it.
 */
package com.pribevan

internal object NetGoGoClosure : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }

}
