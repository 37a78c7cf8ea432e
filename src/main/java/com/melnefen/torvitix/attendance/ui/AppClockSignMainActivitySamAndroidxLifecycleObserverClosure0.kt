/*
 * Adapts a Kotlin function into an androidx Observer, forwarding every onChanged value to it.
 * Equality and hash code both come from the wrapped function, so two adapters around equal
 * functions count as the same observer.
 */
package com.melnefen.torvitix.attendance.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AppClockSignMainActivitySamAndroidxLifecycleObserverClosure0 : Observer<Any?>, FunctionAdapter {

    private val function: Function1<Any?, Unit>

    constructor(function: Function1<Any?, Unit>) {
        this.function = function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to another Observer that is also a FunctionAdapter whose delegate equals this
        // one's, which keeps equals consistent with hashCode below.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
