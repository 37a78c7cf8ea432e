/*
 * Provides a no-argument callback that does nothing when invoked.
 */
package com.melnefen.torvitix.attendance.ui

internal object AppClockSignMainActivityGetLocationClosure2 : Function0<Unit> {

    override fun invoke() {
        // Intentionally does nothing
    }
}
