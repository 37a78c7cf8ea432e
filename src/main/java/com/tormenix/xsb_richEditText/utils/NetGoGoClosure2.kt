/*
 * Singleton callback taking a nullable string and an int, ignoring both.
 */
package com.tormenix.xsb_richEditText.utils

internal object NetGoGoClosure2 : (String?, Int) -> Unit {
    override fun invoke(p1: String?, p2: Int) {
    }
}
