/*
 * Shared no-op callback that accepts any single value and ignores it.
 */
package com.pribevan.xsb.settings.utils

internal object NetGoUtilNetGoClosure : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
