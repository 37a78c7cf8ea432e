/*
 * Returns a new AppClockDayGridAdapter each time it is invoked, acting as a no-argument factory.
 */
package com.melnefen.torvitix.attendance.ui

import com.melnefen.torvitix.attendance.adapter.AppClockDayGridAdapter

internal object AppClockSignMainActivityMAdapterGridClosure2 : Function0<AppClockDayGridAdapter> {

    override fun invoke(): AppClockDayGridAdapter {
        return AppClockDayGridAdapter()
    }
}
