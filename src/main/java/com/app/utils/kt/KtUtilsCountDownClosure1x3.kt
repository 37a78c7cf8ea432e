/*
 * Runs the end callback when invoked, ignoring the collector and whether the throwable is null.
 */
package com.app.utils.kt

import kotlinx.coroutines.flow.FlowCollector

internal class KtUtilsCountDownClosure1x3(
    private val end: () -> Unit
) : suspend (FlowCollector<Int>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>, e: Throwable?) {
        end.invoke()
    }

}
