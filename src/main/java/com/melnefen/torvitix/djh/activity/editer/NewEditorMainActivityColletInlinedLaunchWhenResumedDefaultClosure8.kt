package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure8(
    private val owner: LifecycleOwner, private val retryTime: Int, private val act: NewEditorMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Shared by all resume restarts, so failures add up across them.
        var retryCount = 0
        // Collection stops on pause and starts again on resume.
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                act.viewModel.downImage
                    .collect(NewEditorMainActivityColletClosure5x1(act))
            } catch (e: Throwable) {
                // Cancellation on pause is passed on and is not counted as a failure.
                if (e is CancellationException) throw e
                // Gives up on the outer scope after retryTime failures; -1 never gives up
                if (retryTime != -1 && ++retryCount >= retryTime) scope.cancel()
                // Returning normally keeps repeatOnLifecycle alive, so collection starts again
                // on the next resume. With retryTime 2, the second failure cancels the scope.
            }
        }
    }
}
