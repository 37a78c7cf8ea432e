/*
 * Coroutine exception handler that swallows every exception passed to it. It serves as a context
 * element under the key supplied at construction.
 */
package com.melnefen.torvitix.attendance.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class KtFlowLaunchWhenResumedInlinedCoroutineExceptionHandlerClosure(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are deliberately ignored
    }
}
