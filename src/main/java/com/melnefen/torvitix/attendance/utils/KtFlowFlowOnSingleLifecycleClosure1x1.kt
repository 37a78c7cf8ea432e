/*
 * Suspending block that collects an upstream flow and sends selected values into a producer scope.
 * A shared atomic reference remembers the last value seen.
 */
package com.melnefen.torvitix.attendance.utils

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal class KtFlowFlowOnSingleLifecycleClosure1x1<T>(
    private val flow: Flow<T>,
    private val lastValue: AtomicReference<T?>,
    private val isFirstCollect: Boolean,
    private val callbackFlow: ProducerScope<T>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { value ->
            // Forward only values that differ (by identity) from the last one seen
            if ((lastValue.get() != null || isFirstCollect) && lastValue.get() !== value) {
                // send suspends while the channel is full, which pauses the upstream collect.
                callbackFlow.send(value)
            }
            // The value is stored even when it was not sent, so the next value is compared against
            // it.
            lastValue.set(value)
        }
    }
}
