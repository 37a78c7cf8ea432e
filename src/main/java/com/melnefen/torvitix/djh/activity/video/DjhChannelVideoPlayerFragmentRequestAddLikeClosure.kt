/*
 * Sends a like or unlike request for one video, then updates that video's like state in the
 * fragment's adapter. DELETE is treated as unlike, and any other method as like. After the request
 * succeeds, the count and liked flag of the item at mCurrentPlayPosition are adjusted. An EventBus
 * event with code 9026 is posted, and the fragment is told to redraw.
 */
package com.melnefen.torvitix.djh.activity.video

import com.drake.net.Delete
import com.drake.net.Get
import com.melnefen.torvitix.attendance.utils.AppConstant
import com.melnefen.torvitix.djh.bean.video.VideoBean
import com.melnefen.torvitix.djh.utils.RequestMethod
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

internal class DjhChannelVideoPlayerFragmentRequestAddLikeClosure(
    private val method: RequestMethod,
    private val url: String,
    private val fragment: DjhChannelVideoPlayerFragment,
    private val pos: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (method == RequestMethod.DELETE) {
            scope.Delete<String>(url).await()
        } else {
            scope.Get<String>(url).await()
        }
        // Runs only after await returns. If the request throws, the model is left untouched. For
        // example, with 5 likes a DELETE stores 4 and a GET stores 6.
        var likes = (fragment.mVideoAdapter.getItemData(fragment.mCurrentPlayPosition)).likes
        likes = if (method == RequestMethod.DELETE)
            likes - 1
        else
            likes + 1

       (fragment.mVideoAdapter.getItemData(fragment.mCurrentPlayPosition)).liked = if (method == RequestMethod.DELETE) 0 else 1
        EventBus.getDefault().post(AppConstant().setCode(9026).setData(fragment.mCurrentPlayPosition).setExtra((fragment.mVideoAdapter.getItemData(pos)).liked))
        (fragment.mVideoAdapter.getItemData(fragment.mCurrentPlayPosition)).likes
        (fragment.mVideoAdapter.getItemData(fragment.mCurrentPlayPosition)).likes = likes
        // Called last so the redraw sees the new count and flag.
        fragment.notifyChangeVideo()
    }
}
