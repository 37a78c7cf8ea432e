/*
 * Counts down as a suspending flow block that a flow builder can run with its collector.
 */
package com.app.utils.kt

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class KtUtilsCountDownClosure1x1(
    private val time: Int,
) : suspend (FlowCollector<Int>) -> Unit {

    // Emits time, time - 1, ..., 0 with one second between values
    override suspend fun invoke(collector: FlowCollector<Int>) {
        // For example, time 3 gives four values, and a negative time emits nothing.
        for (i in time downTo 0) {
            collector.emit(i)
            delay(1000)
        }
    }

}
