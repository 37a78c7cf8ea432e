/*
 * Runs the stored callback with the stored scope when invoked; the collector is ignored and
 * nothing is emitted.
 */
package com.app.utils.kt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class KtUtilsCountDownClosure1x2(
    private val start: (CoroutineScope) -> Unit,
    private val scope: CoroutineScope,
) : suspend (FlowCollector<Int>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>) {
        start.invoke(scope)
    }

}
