/*
 * Singleton callback that accepts any value and does nothing.
 */
package com.tormenix.xsb_richEditText.utils

internal object NetGoGoSuccessClosure : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
