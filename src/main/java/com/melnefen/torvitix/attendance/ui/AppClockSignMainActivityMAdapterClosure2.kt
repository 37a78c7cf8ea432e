/*
 * Returns a new AppClockSignAdapter each time it is invoked, acting as a no-argument factory.
 */
package com.melnefen.torvitix.attendance.ui

import com.melnefen.torvitix.attendance.adapter.AppClockSignAdapter

internal object AppClockSignMainActivityMAdapterClosure2 : Function0<AppClockSignAdapter> {

    override fun invoke(): AppClockSignAdapter {
        return AppClockSignAdapter()
    }
}
