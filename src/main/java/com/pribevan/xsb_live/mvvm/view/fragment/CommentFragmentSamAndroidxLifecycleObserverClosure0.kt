/*
 * LiveData Observer that forwards each change to a wrapped Kotlin function. Equality and hash code
 * are both taken from that function, so two wrappers around the same function count as one
 * observer.
 */
package com.pribevan.xsb_live.mvvm.view.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CommentFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Matches only another FunctionAdapter observer whose delegate equals this one's function,
        // which keeps it consistent with hashCode.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
