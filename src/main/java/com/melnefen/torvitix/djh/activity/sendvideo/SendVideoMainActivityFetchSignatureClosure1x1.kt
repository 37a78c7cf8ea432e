/*
 * Suspending step that hands the upload data to UploadVideoFloat's shared instance through
 * uploadLocalView, then finishes the activity.
 */
package com.melnefen.torvitix.djh.activity.sendvideo

import com.melnefen.torvitix.djh.bean.send.UploadVideoData
import kotlinx.coroutines.CoroutineScope

internal class SendVideoMainActivityFetchSignatureClosure1x1(
    private val data:UploadVideoData,
    private val activity:SendVideoMainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UploadVideoFloat.instance.uploadLocalView(data)
        activity.finish()
    }
}
