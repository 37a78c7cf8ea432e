/*
 * Loads a news list with a GET request and passes it to the fragment only when it has at least one
 * entry. The request runs as an async child on the IO dispatcher under its own SupervisorJob,
 * wrapped in NetDeferred, and this call suspends until it completes.
 */
package com.melnefen.torvitix.djh.activity.video

import com.drake.net.internal.NetDeferred
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal class DjhChannelVideoPlayerFragmentRequetNewsListClosure(
    private val url: AtomicReference<String?>,
    private val fragment: DjhChannelVideoPlayerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val element = url.get()
        val deferred = NetDeferred(
            scope.async(
                Dispatchers.IO + SupervisorJob(),
                block = DjhChannelVideoPlayerFragmentRequetNewsListInvokeSuspendInlinedGetDefaultClosure1x1(element, null, null)
            )
        )
        val result = deferred.await()
        if (result.size > 0) {
            fragment.requestNewsList(result)
        }
    }
}
