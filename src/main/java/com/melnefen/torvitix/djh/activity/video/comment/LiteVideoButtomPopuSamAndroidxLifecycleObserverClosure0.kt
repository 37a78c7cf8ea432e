/*
 * Wraps a Kotlin function as a LiveData Observer, with onChanged calling the function. Equality
 * and hash code come from the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package com.melnefen.torvitix.djh.activity.video.comment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class LiteVideoButtomPopuSamAndroidxLifecycleObserverClosure0<T : Any?>(private val function: (t: T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Both Observer and FunctionAdapter are required of the other object; anything else is
        // unequal.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }
}
