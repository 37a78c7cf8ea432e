/*
 * A collector that passes each emitted value straight to the next callback.
 */
package com.app.utils.kt

import kotlinx.coroutines.flow.FlowCollector

internal class KtUtilsCountDownClosure1x5(
    private val next: ((Int) -> Unit)
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        next.invoke(value)
    }

}
