/*
 * Wraps a function as a LiveData Observer that passes each new value to it; equals and hashCode
 * use the wrapped function, so two wrappers of one function compare equal.
 */
package com.pribevan.xsb_live.mvvm.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveRoomActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The other object must be both an Observer and a FunctionAdapter before their delegates are
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
