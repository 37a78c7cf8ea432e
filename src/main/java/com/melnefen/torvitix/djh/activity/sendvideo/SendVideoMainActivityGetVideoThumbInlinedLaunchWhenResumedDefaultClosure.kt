/*
 * An exception handler stored under the given key; placed in a coroutine context, it takes every
 * uncaught exception and does nothing with it.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SendVideoMainActivityGetVideoThumbInlinedLaunchWhenResumedDefaultClosure(key: CoroutineExceptionHandler.Key):
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler{

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // exceptions are ignored
    }
}
