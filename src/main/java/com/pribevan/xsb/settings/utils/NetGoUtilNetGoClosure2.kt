/*
 * Shared no-op callback that ignores a message and error code.
 */
package com.pribevan.xsb.settings.utils

internal object NetGoUtilNetGoClosure2 : (String?, Int) -> Unit {
    override fun invoke(msg: String?, errCode: Int) = Unit
}
