package com.melnefen.torvitix.attendance.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者函数适配器
 *
 * @constructor 创建适配器进行函数到观察者的转换
 */
internal class AppClockFaceMainActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: Any?): Unit = function(t)

    /**
     * Equality goes by the wrapped function, so two adapters around the same lambda count as the
     * same observer when removing it.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
