/*
 * Collects the view model's saveDratfTitle flow into a NewEditorMainActivityColletClosure4x1 for
 * the activity each time the owner reaches RESUMED, and cancels that collection when the owner
 * drops below RESUMED. Each failure is counted and then rethrown.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure6(
    private val owner: LifecycleOwner, private val retryTime: Int, private val act: NewEditorMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Declared outside the repeated block, so the count carries across resumes and does not
        // restart at zero.
        var retryCount = 0
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                act.viewModel.saveDratfTitle
                    .collect(NewEditorMainActivityColletClosure4x1(act))
            } catch (e: Throwable) {
                // Gives up on the outer scope after retryTime failures; -1 never gives up
                if (retryTime != -1 && ++retryCount >= retryTime) scope.cancel()
                throw e
            }
        }
    }
}
