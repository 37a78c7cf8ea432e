/*
 * Runs a suspend block again and again while a lifecycle owner is resumed. invoke makes one
 * counter starting at 0 and passes it, with scope, retryTime, activity and fid, to
 * SendVideoMainActivityGetVideoThumbInlinedLaunchWhenResumedDefaultClosure2x1.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class SendVideoMainActivityGetVideoThumbInlinedLaunchWhenResumedDefaultClosure2(
    private val owner: LifecycleOwner,
    private val retryTime: Int,
    private val activity: SendVideoMainActivity,
    private val fid: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Counter shared by every run of the resumed block
        val time = AtomicReference<Int?>(0)
        // This call suspends until the owner is destroyed. It cancels the block whenever the owner
        // drops below RESUMED and starts it again when the owner returns.
        owner.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            SendVideoMainActivityGetVideoThumbInlinedLaunchWhenResumedDefaultClosure2x1(
                scope,
                retryTime,
                time,
                activity,
                fid
            )
        )
    }
}
