/*
 * Fetches one detail record over the network and hands it to the fragment as a one-item video
 * list. The request runs as an async child on the IO dispatcher under its own SupervisorJob,
 * wrapped in NetDeferred and awaited. The result is converted with VideoUtils.toVideoBean, given
 * the type of the passed-in bean, and flagged by whether it has content.
 */
package com.melnefen.torvitix.djh.activity.video

import android.text.TextUtils
import com.drake.net.internal.NetDeferred
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean
import com.melnefen.torvitix.djh.bean.video.VideoBean
import com.melnefen.torvitix.djh.utils.VideoUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal class DjhChannelVideoPlayerFragmentRequestDetialClosure(
    private val url: AtomicReference<String?>,
    private val bean: VideoBean,
    private val fragment: DjhChannelVideoPlayerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The URL is read once here, so a later change to the shared reference does not affect
        // this request.
        val element = url.get()
        val getDetial: Deferred<ColunmNewsListBean> = NetDeferred(
            scope.async(
                Dispatchers.IO + SupervisorJob(),
                block = DjhChannelVideoPlayerFragmentRequestDetialInvokeSuspendInlinedGetDefaultClosure1x1(element, null, null)
            )
        )
        val result = getDetial.await()
        val videoBean: VideoBean = VideoUtils.toVideoBean(result)
        videoBean.type = bean.type;
        // Null and empty content both give 0.
        videoBean.enable_content = if (!TextUtils.isEmpty(result.content))1 else 0;
        val lists = ArrayList<VideoBean>()
        lists.add(videoBean)
        fragment.initAddData(lists)
    }
}
