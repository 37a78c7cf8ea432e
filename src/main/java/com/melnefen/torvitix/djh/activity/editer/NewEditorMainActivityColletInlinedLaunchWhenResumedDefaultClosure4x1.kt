/*
 * Collects the view model's complessBitmap flow into NewEditorMainActivityColletClosure2x1 and
 * records each failure in a counter shared through an AtomicReference, which outlives this
 * invocation.
 */
package com.melnefen.torvitix.djh.activity.editer

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure4x1(
    private val launchScope: CoroutineScope,
    private val retryTime: Int,
    private val retryCount: AtomicReference<Int?>,
    private val mActivity: NewEditorMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            mActivity.viewModel.complessBitmap.collect(NewEditorMainActivityColletClosure2x1(mActivity))
        } catch (e: Throwable) {
            if (retryTime != -1) {
                // A null reference counts as 0, so with retryTime 2 the first failure stores 1 and
                // the second stores 2, which cancels launchScope.
                val count = (retryCount.get() ?: 0) + 1
                retryCount.set(count)
                if (count >= retryTime) {
                    launchScope.cancel() // 取消外层协程
                }
            }
            // The exception is rethrown in every case, including retryTime -1, where no count is
            // kept.
            throw e
        }
    }
}
