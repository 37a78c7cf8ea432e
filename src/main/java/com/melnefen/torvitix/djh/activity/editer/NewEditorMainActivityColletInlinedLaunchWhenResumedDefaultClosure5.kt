/*
 * Registers under the given key as a coroutine exception handler whose handleException is empty,
 * so any exception passed to it is dropped.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure5(kk: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(kk) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
