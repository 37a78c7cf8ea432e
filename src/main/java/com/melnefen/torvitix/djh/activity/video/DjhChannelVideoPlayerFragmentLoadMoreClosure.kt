package com.melnefen.torvitix.djh.activity.video

import com.drake.net.internal.NetDeferred
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Loads the next page from the URL held in the reference and hands it to the fragment.
 */
internal class DjhChannelVideoPlayerFragmentLoadMoreClosure(
    private val url: AtomicReference<String?>,
    private val fragment: DjhChannelVideoPlayerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the URL once, so a later change does not affect this request.
        val element = url.get()
        // Runs on IO under a SupervisorJob, so a failure does not cancel the parent scope.
        val deferred = NetDeferred(scope.async (Dispatchers.IO + SupervisorJob()){getVideoList(element, null, null)})
        val list = deferred.await()
        // The result is passed on with 1 and 200.
        fragment.setRequestData(1, 200, list)
    }
}
