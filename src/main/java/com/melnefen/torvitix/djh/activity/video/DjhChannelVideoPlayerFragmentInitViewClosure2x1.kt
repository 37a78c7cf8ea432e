/*
 * Waits 50 ms and then asks the fragment to update its video; cancelling the coroutine during the
 * delay skips the notifyChangeVideo call.
 */
package com.melnefen.torvitix.djh.activity.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DjhChannelVideoPlayerFragmentInitViewClosure2x1(private val fragment: DjhChannelVideoPlayerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50)
        fragment.notifyChangeVideo()
    }
}
