/*
 * Collects the view model's converBitmap flow into NewEditorMainActivityColletClosure6x1 each time
 * the lifecycle owner reaches RESUMED, and stops collecting when it drops below that state.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure10(
    private val viewLifecycleOwner: LifecycleOwner,
    private val retryTime: Int,
    private val mActivity: NewEditorMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This counter is local to one invocation and starts at 0.
        var retryCount = 0
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                mActivity.viewModel.converBitmap.collect(NewEditorMainActivityColletClosure6x1(mActivity))
            } catch (e: Throwable) {
                // With retryTime -1, or a count still below retryTime, the error is only rethrown;
                // for example, retryTime 1 makes the count 1, which is not below 1, so scope is
                // cancelled first.
                if (retryTime == -1 || ++retryCount < retryTime) {
                    throw e
                } else {
                    scope.cancel()
                    throw e
                }
            }
        }
    }
}
