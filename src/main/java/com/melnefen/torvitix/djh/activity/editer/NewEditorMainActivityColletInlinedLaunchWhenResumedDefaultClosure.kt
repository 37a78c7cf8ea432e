/*
 * Coroutine exception handler that is registered under the given key and has an empty body, so
 * every exception passed to it is dropped without rethrowing or logging.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 静默忽略异常
    }
}
