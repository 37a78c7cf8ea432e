/*
 * Runs its block each time the owner reaches RESUMED, passing it the outer scope, retryTime, a
 * retry counter starting at 0 and the activity.
 */
package com.melnefen.torvitix.djh.activity.editer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure4(
    private val owner: LifecycleOwner, private val retryTime: Int, private val act: NewEditorMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The counter is created once, outside repeatOnLifecycle, so every rerun of the block
        // after a resume shares one value.
        val retryCount = AtomicReference<Int?>(0)
        owner.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            NewEditorMainActivityColletInlinedLaunchWhenResumedDefaultClosure4x1(scope, retryTime, retryCount, act)
        )
    }
}
