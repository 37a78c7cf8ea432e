/*
 * Acts as a CoroutineExceptionHandler keyed by the given key; its handleException body is empty,
 * so any exception it is given goes unreported.
 */
package com.melnefen.torvitix.djh.activity.editer

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure7(kk: CoroutineExceptionHandler.Key) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(kk) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
