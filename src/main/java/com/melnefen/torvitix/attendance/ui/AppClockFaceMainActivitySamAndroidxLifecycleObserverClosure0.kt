/*
 * Wraps a plain function as a LiveData Observer and passes each onChanged value straight to it.
 * Equality and hashing follow the wrapped function, so two adapters around one function count as
 * the same observer.
 */
package com.melnefen.torvitix.attendance.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者函数适配器
 *
 * @constructor 创建适配器进行函数到观察者的转换
 */
internal class AppClockFaceMainActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?): Unit = function(t)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
