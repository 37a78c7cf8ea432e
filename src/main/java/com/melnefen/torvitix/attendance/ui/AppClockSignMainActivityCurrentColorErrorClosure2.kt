/*
 * Returns a fixed color, parsed from its hex string on each call.
 */
package com.melnefen.torvitix.attendance.ui

import android.graphics.Color

internal object AppClockSignMainActivityCurrentColorErrorClosure2 : Function0<Int> {

    override fun invoke(): Int = Color.parseColor("#ca141d")
}
