/*
 * Logs the throwable's message at error level, or fixed text when the message is null; emits
 * nothing.
 */
package com.app.utils.kt

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class KtUtilsCountDownClosure1x4 : suspend (FlowCollector<Int>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        Log.e("", e.message ?: "Unkown Error")
    }

}
