/*
 * A coroutine context element, registered under the key it is given, that drops every exception
 * handed to it without logging or rethrowing it.
 */
package com.pribevan.xsb_mine.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CanteenActivitySubscribeInlinedLaunchWhenResumedDefaultClosure5(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Exceptions are deliberately ignored
    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
}
